package listener

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/** id 1: closes the dialog and stops its countdown. */
class DismissClickListener(
    private val id: Int,
    private val dialog: Dialog?,
    private val job: Ref.ObjectRef<Job>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (id == 1) {
            dialog?.cancel()
            job.element.cancel()
        }
    }
}
