/*
 * Binds home-screen TagItem rows, giving each layout its list position, the shared HomeViewModel
 * and a lifecycle owner, and setting the title from the item's name.
 */
package com.galvovia.remotefree.ui.adapter

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galvovia.remotefree.R
import com.galvovia.remotefree.databinding.ItemHomeCategoryBinding
import com.galvovia.remotefree.viewmodel.HomeViewModel
import model.TagItem

class HomeCategoryAdapter(
    private val owner: LifecycleOwner,
    private val homeViewModel: HomeViewModel
) : BaseQuickAdapter<TagItem, BaseDataBindingHolder<ItemHomeCategoryBinding>>(R.layout.item_home_category) {

    override fun convert(holder: BaseDataBindingHolder<ItemHomeCategoryBinding>, item: TagItem) {
        val binding = holder.dataBinding
        binding?.let {
            // getItemPosition looks the item up in the adapter's data, so of two equal items both
            // get the index of the first.
            it.index = getItemPosition(item)
            it.lifecycleOwner = owner
            it.viewModel = homeViewModel
            it.tvTitle.text = item.name
        }
    }
}
