/*
 * Configures a CommonBindDialog to use the dialog_video layout and a value of 262 dp converted to
 * pixels. It then hands the dialog a BindVideoDialogAction, which fills in the views for this menu
 * item.
 */
package com.galvovia.remotefree.ui.adapter

import com.galvovia.remotefree.R
import com.galvovia.remotefree.databinding.DialogVideoBinding
import com.galvovia.remotefree.util.DpUtil
import com.rainy.dialog.CommonBindDialog
import entity.MenuItem

class VideoDialogSetupAction(private val item: MenuItem):(CommonBindDialog<DialogVideoBinding>)->Unit{
    override fun invoke(dialog: CommonBindDialog<DialogVideoBinding>) {
        dialog.D = R.layout.dialog_video
        dialog.g(true)
        dialog.s = DpUtil.dpToPx(262)
        dialog.z = 2
        dialog.h( 0.7f)
        dialog.C = BindVideoDialogAction(dialog,item)
    }
}
