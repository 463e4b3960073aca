/*
 * Binding for one home tag row. It watches the view model's index, so all rows update their marks
 * when any one is tapped.
 */
package com.galvovia.remotefree.databinding

import android.view.View
import android.widget.TextView
import com.galvovia.remotefree.R
import com.galvovia.remotefree.viewmodel.HomeViewModel

/** A home tag: marked while it is the view model's chosen one; a tap chooses it. */
class ItemHomeCategoryBinding(root: View) : Binding(root) {
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    var index by bound(0)
    var viewModel: HomeViewModel? by bound(null)

    override fun watch() = viewModel?.index

    override fun refresh() {
        root.isSelected = viewModel?.index?.value == index
        // Setting index makes the view model pick that tag's category id, which switches the
        // listed dishes.
        root.setOnClickListener { viewModel?.index?.value = index }
    }
}
