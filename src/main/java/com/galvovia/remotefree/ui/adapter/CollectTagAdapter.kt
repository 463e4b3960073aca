/*
 * Binds CollectItem rows through data binding and hands each layout the click callback, the item,
 * a lifecycle owner and the adapter's current collectType, so the layout itself wires clicks and
 * state.
 */
package com.galvovia.remotefree.ui.adapter

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galvovia.remotefree.R
import com.galvovia.remotefree.databinding.ItemCollectTagBinding
import com.galvovia.remotefree.menu.CollectType
import model.CollectItem

class CollectTagAdapter(
    val onItemClickListener: (CollectItem) -> Unit,
    private val owner: LifecycleOwner
) :
    BaseQuickAdapter<CollectItem, BaseDataBindingHolder<ItemCollectTagBinding>>(R.layout.item_collect_tag) {
    /**
     * Starts as SELECTED; rows that are already bound keep the old value until they are bound
     * again.
     */
    var collectType: CollectType = CollectType.SELECTED

    override fun convert(holder: BaseDataBindingHolder<ItemCollectTagBinding>, item: CollectItem) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.onItemClickListener = onItemClickListener
            binding.item = item
            binding.lifecycleOwner = owner
            binding.id = collectType
        }
    }
}
