/*
 * Binding for one sub category row of the classify popup. It watches no LiveData, so the mark
 * changes only when item or id is set again.
 */
package com.galvovia.remotefree.databinding

import android.view.View
import android.widget.TextView
import com.galvovia.remotefree.R
import model.TagItem

/** A sub category of the popup: its name, marked when its id is id; a tap hands it on. */
class ItemPopCategoryBinding(root: View) : Binding(root) {
    val tvName: TextView = root.findViewById(R.id.tv_name)
    var item: TagItem? by bound(null)
    var onItemClickListener: ((TagItem) -> Unit)? by bound(null)
    var id by bound(0)

    override fun refresh() {
        tvName.text = item?.name
        // With item null, item?.id is null and never equals the Int id, so an empty row stays
        // unmarked.
        root.isSelected = item?.id == id
        root.setOnClickListener { item?.let { onItemClickListener?.invoke(it) } }
    }
}
