package com.galvovia.remotefree.ui.adapter

import com.galvovia.remotefree.R
import com.galvovia.remotefree.databinding.DialogVideoBinding
import com.galvovia.remotefree.util.DpUtil
import com.rainy.dialog.CommonBindDialog
import entity.MenuItem

class VideoDialogSetupAction(private val item: MenuItem):(CommonBindDialog<DialogVideoBinding>)->Unit{
    override fun invoke(m: CommonBindDialog<DialogVideoBinding>) {
        m.D = R.layout.dialog_video
        m.g(true)
        m.s = DpUtil.dpToPx(262)
        m.z = 2
        m.h( 0.7f)
        // This dialog is passed along so the binder can read resources and build the click
        // listeners.
        m.C = BindVideoDialogAction(m,item)
    }
}
