package listener

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galvovia.remotefree.databinding.DialogVideoBinding
import com.galvovia.remotefree.ui.adapter.MenuFlowAdapter
import com.galvovia.remotefree.ui.adapter.VideoDialogSetupAction
import com.rainy.dialog.CommonBindDialog
import entity.MenuItem

/** id 2: shows the unlock dialog for the dish. */
class MenuItemClickListener(
    private val id: Int,
    private val adapter: MenuFlowAdapter,
    private val item: MenuItem
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (id == 2) {
            CommonBindDialog<DialogVideoBinding>().also(VideoDialogSetupAction(item))
                .show((adapter.context as FragmentActivity).supportFragmentManager, "video")
        }
    }
}
