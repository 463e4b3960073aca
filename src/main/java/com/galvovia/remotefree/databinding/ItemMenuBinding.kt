/*
 * Binding for one dish card. Only the title follows item, so the logo, the counters, the time and
 * the collect star are left to whoever fills the card.
 */
package com.galvovia.remotefree.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galvovia.remotefree.R
import entity.MenuItem

/** A dish card; the title comes from item. */
class ItemMenuBinding(root: View) : Binding(root) {
    val layoutContain: View = root.findViewById(R.id.layout_contain)
    val imLogo: ImageView = root.findViewById(R.id.im_logo)
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvSee: TextView = root.findViewById(R.id.tv_see)
    val tvTime: TextView = root.findViewById(R.id.tv_time)
    val imCollect: ImageView = root.findViewById(R.id.im_collect)
    var item: MenuItem? by bound(null)
    /**
     * refresh does not read index, so setting it only runs the title update again.
     */
    var index by bound(0)

    override fun refresh() {
        tvTitle.text = item?.title
    }
}
