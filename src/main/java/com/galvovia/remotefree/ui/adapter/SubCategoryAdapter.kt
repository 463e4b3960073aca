/*
 * Binds sub-category TagItem rows, passing each layout the item, the click callback and
 * selectedIndex, so the layout decides which row looks selected and what a tap sends.
 */
package com.galvovia.remotefree.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galvovia.remotefree.R
import com.galvovia.remotefree.databinding.ItemPopCategoryBinding
import model.TagItem

class SubCategoryAdapter(private val onItemClickListener: (TagItem) -> Unit) :
    BaseQuickAdapter<TagItem, BaseDataBindingHolder<ItemPopCategoryBinding>>(R.layout.item_pop_category) {
    /**
     * Starts at 0; a new value shows only in rows bound after it is set.
     */
    var selectedIndex = 0

    override fun convert(holder: BaseDataBindingHolder<ItemPopCategoryBinding>, item: TagItem) {
        val binding = holder.dataBinding
        binding?.let {
            it.item = item
            it.onItemClickListener = onItemClickListener
            it.id = selectedIndex
        }
    }
}
