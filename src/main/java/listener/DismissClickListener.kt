/*
 * Click listener for the unlock dialog's close button. It reads the job from its holder only at
 * click time, so the job can be stored after the listener is made.
 */
package listener

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/** Closes the dialog and stops its countdown. */
class DismissClickListener(
    private val dialog: Dialog?,
    private val job: Ref.ObjectRef<Job>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog?.cancel()
        job.element.cancel()
    }
}
