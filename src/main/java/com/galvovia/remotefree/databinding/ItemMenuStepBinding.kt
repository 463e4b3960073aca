/*
 * Binding for one cooking step row. Whoever binds the row fills the step text itself.
 */
package com.galvovia.remotefree.databinding

import android.view.View
import android.widget.TextView
import com.galvovia.remotefree.R

/** A step, numbered from its index. */
class ItemMenuStepBinding(root: View) : Binding(root) {
    val tvIndex: TextView = root.findViewById(R.id.tv_index)
    val tvStep: TextView = root.findViewById(R.id.tv_step)
    var index by bound(0)

    override fun refresh() {
        // Shown counting from one, so index 1 displays "2".
        tvIndex.text = "${index + 1}"
    }
}
