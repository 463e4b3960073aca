/*
 * Holds the unlock dialog's close button, title, subtitle and look button. It binds no variables,
 * so whoever shows the dialog fills these views directly.
 */
package com.galvovia.remotefree.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galvovia.remotefree.R

class DialogVideoBinding(root: View) : Binding(root) {
    val imClose: ImageView = root.findViewById(R.id.im_close)
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvSubTitle: TextView = root.findViewById(R.id.tv_sub_title)
    val dialogTvLook: TextView = root.findViewById(R.id.dialog_tv_look)
}
