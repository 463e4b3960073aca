/*
 * Shows the classify page. Tags come from the view model, and a tap either lists the tag's own
 * dishes or opens a popup of its sub categories, and a pick there lists that sub category's
 * dishes. Every choice goes through the view model's query pair, whose switchMap queries the
 * dishes again, so the list changes only through the menus observer.
 */
package com.galvovia.remotefree.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvovia.remotefree.ui.adapter.ClassifyTagAdapter
import com.galvovia.remotefree.ui.adapter.SubCategoryAdapter
import com.galvovia.remotefree.viewmodel.ClassifyViewModel
import model.TagItem
import org.koin.java.KoinJavaComponent

/** The top categories as tags; a tag's sub categories in a popup; the chosen one's dishes. */
class ClassifyFragment : PageFragment(false) {
    private val viewModel: ClassifyViewModel by KoinJavaComponent.inject(ClassifyViewModel::class.java)
    override val tagAdapter by lazy { ClassifyTagAdapter(::onTagClick, viewModel, this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.tags.observe(viewLifecycleOwner, tagAdapter::setList)
        viewModel.menus.observe(viewLifecycleOwner, menuAdapter::setList)
    }

    /** A tag with children opens a popup of them under its row; one without lists its dishes. */
    private fun onTagClick(tag: TagItem, row: View) {
        // The tag is marked before the branch, so a parent tag stays marked while its popup is
        // open.
        viewModel.selectedId.value = tag.id
        if (tag.children.isEmpty()) {
            // Sub id 0 makes the DAO query take every dish of the category.
            viewModel.query.value = tag.id to 0
            return
        }
        val list = RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) }
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        val popup = PopupWindow(list, wrap, wrap, true)
        list.adapter = SubCategoryAdapter { child ->
            viewModel.query.value = tag.id to child.id
            popup.dismiss()
        }.apply {
            // Gets the sub id last queried for this same tag, or 0 when another tag, or none, was
            // queried. For example, a query of (3, 10) reopened on tag 3 gives 10, and on tag 5
            // gives 0.
            selectedIndex = viewModel.query.value?.takeIf { it.first == tag.id }?.second ?: 0
            setList(tag.children)
        }
        popup.showAsDropDown(row)
    }
}
