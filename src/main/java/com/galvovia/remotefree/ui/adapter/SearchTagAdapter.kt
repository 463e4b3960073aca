/*
 * Binds each search TagItem into an item_search_tag row through data binding; the layout takes all
 * shown values from the item, and no click handling or lifecycle owner is set here.
 */
package com.galvovia.remotefree.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galvovia.remotefree.R
import com.galvovia.remotefree.databinding.ItemSearchTagBinding
import model.TagItem

class SearchTagAdapter : BaseQuickAdapter<TagItem, BaseDataBindingHolder<ItemSearchTagBinding>>(R.layout.item_search_tag) {
    override fun convert(holder: BaseDataBindingHolder<ItemSearchTagBinding>, item: TagItem) {
        val binding = holder.dataBinding
        binding?.let {
            it.item = item
        }
    }
}
