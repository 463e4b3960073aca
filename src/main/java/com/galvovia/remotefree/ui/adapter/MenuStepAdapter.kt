/*
 * Binds step strings as numbered rows: the layout gets the row's adapter position as index, and
 * the text view shows the step as is.
 */
package com.galvovia.remotefree.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galvovia.remotefree.R
import com.galvovia.remotefree.databinding.ItemMenuStepBinding

class MenuStepAdapter() :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemMenuStepBinding>>(R.layout.item_menu_step) {

    override fun convert(holder: BaseDataBindingHolder<ItemMenuStepBinding>, item: String) {
        val binding = holder.dataBinding
        binding?.let {
            // The row's own position, so equal step strings keep their own numbers.
            it.index = holder.bindingAdapterPosition
            it.tvStep.text = item
        }
    }
}
