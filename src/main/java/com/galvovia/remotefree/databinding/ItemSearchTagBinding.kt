/*
 * Binding for one searched-word tag, which shows the tag's name and watches nothing.
 */
package com.galvovia.remotefree.databinding

import android.view.View
import android.widget.TextView
import com.galvovia.remotefree.R
import model.TagItem

class ItemSearchTagBinding(root: View) : Binding(root) {
    val tvName: TextView = root.findViewById(R.id.tv_name)
    var item: TagItem? by bound(null)

    override fun refresh() {
        tvName.text = item?.name
    }
}
