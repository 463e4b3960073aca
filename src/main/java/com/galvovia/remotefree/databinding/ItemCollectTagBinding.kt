/*
 * Binding for one collect-page tag. It watches the item's own type LiveData, so the fragment can
 * mark the rows again by setting their types, without rebinding them.
 */
package com.galvovia.remotefree.databinding

import android.view.View
import android.widget.TextView
import com.galvovia.remotefree.R
import com.galvovia.remotefree.menu.CollectType
import model.CollectItem

/** A collect tag: its name, marked while its type is id; a tap hands it to the listener. */
class ItemCollectTagBinding(root: View) : Binding(root) {
    val tvName: TextView = root.findViewById(R.id.tv_name)
    var onItemClickListener: ((CollectItem) -> Unit)? by bound(null)
    var item: CollectItem? by bound(null)
    var id: CollectType? by bound(null)

    override fun watch() = item?.type

    override fun refresh() {
        tvName.text = item?.tag?.name
        root.isSelected = item?.type?.value == id
        // The click reads item at tap time, not when the listener is set, so it hands on whatever
        // item the row holds then.
        root.setOnClickListener { item?.let { onItemClickListener?.invoke(it) } }
    }
}
