/*
 * Binds each TagItem into an item_classify_tag row through data binding and gives the layout the
 * fragment as lifecycle owner and the shared ClassifyViewModel. A row click goes through
 * ClassifyTagClickListener, which calls back onItemClickListener with the item and the row's root
 * view.
 */
package com.galvovia.remotefree.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galvovia.remotefree.R
import com.galvovia.remotefree.databinding.ItemClassifyTagBinding
import com.galvovia.remotefree.ui.fragment.ClassifyFragment
import com.galvovia.remotefree.viewmodel.ClassifyViewModel
import model.TagItem

class ClassifyTagAdapter(
    val onItemClickListener: (TagItem, View) -> Unit,
    private val viewModel: ClassifyViewModel,
    private val owner: ClassifyFragment
) : BaseQuickAdapter<TagItem, BaseDataBindingHolder<ItemClassifyTagBinding>>(R.layout.item_classify_tag) {
    override fun convert(holder: BaseDataBindingHolder<ItemClassifyTagBinding>, item: TagItem) {
        val binding = holder.dataBinding
        // Rows whose holder has no binding are left as they are.
        if (binding != null) {
            binding.category = item
            // With a lifecycle owner set, LiveData used in the layout's expressions updates the
            // row while the fragment is active.
            binding.lifecycleOwner = owner
            binding.viewmodel = viewModel
            // The arrow is only shown when the tag has sub categories
            binding.imArrow.visibility = if (item.children.size > 0) View.VISIBLE else View.GONE
            // A new listener is made on each bind, so a recycled row reports the item it now shows
            // rather than its previous one.
            binding.root.setOnClickListener(ClassifyTagClickListener(this, item, binding))
        }

    }
}
