/*
 * Holds the name and amount views of one ingredient row, and binds no variables.
 */
package com.galvovia.remotefree.databinding

import android.view.View
import android.widget.TextView
import com.galvovia.remotefree.R

class ItemMenuNeedDataBinding(root: View) : Binding(root) {
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvValue: TextView = root.findViewById(R.id.tv_value)
}
