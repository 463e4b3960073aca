/*
 * Binding for one row of the classify tag list. Because it watches selectedId, every visible row
 * checks its mark again when another tag is chosen.
 */
package com.galvovia.remotefree.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galvovia.remotefree.R
import com.galvovia.remotefree.viewmodel.ClassifyViewModel
import model.TagItem

/** A classify tag: its name, marked while it is the view model's chosen one. */
class ItemClassifyTagBinding(root: View) : Binding(root) {
    val tvName: TextView = root.findViewById(R.id.tv_name)
    val imArrow: ImageView = root.findViewById(R.id.im_arrow)
    var category: TagItem? by bound(null)
    var viewmodel: ClassifyViewModel? by bound(null)

    override fun watch() = viewmodel?.selectedId

    override fun refresh() {
        tvName.text = category?.name
        // The null check keeps a row with no category unmarked even when selectedId also has no
        // value.
        root.isSelected = category != null && viewmodel?.selectedId?.value == category?.id
    }
}
