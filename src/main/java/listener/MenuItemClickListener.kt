/*
 * Click listener for a dish card. It builds the unlock dialog over DialogVideoBinding, lets
 * VideoDialogSetupAction set it up for the dish, and shows it under the tag "video".
 */
package listener

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galvovia.remotefree.databinding.DialogVideoBinding
import com.galvovia.remotefree.ui.adapter.MenuFlowAdapter
import com.galvovia.remotefree.ui.adapter.VideoDialogSetupAction
import com.rainy.dialog.CommonBindDialog
import entity.MenuItem

/** Shows the unlock dialog for the dish. */
class MenuItemClickListener(
    private val adapter: MenuFlowAdapter,
    private val item: MenuItem
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // adapter.context must be a FragmentActivity, or the cast throws.
        CommonBindDialog<DialogVideoBinding>().also(VideoDialogSetupAction(item))
            .show((adapter.context as FragmentActivity).supportFragmentManager, "video")
    }
}
