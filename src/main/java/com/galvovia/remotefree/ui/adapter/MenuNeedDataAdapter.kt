package com.galvovia.remotefree.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galvovia.remotefree.R
import com.galvovia.remotefree.databinding.ItemMenuNeedDataBinding

/**
 * Shows "title=value" strings as a title and a value, for example "salt=5g" gives "salt" and "5g".
 */
class MenuNeedDataAdapter() :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemMenuNeedDataBinding>>(R.layout.item_menu_need_data) {

    override fun convert(holder: BaseDataBindingHolder<ItemMenuNeedDataBinding>, item: String) {
        val binding = holder.dataBinding
        binding?.let {
            // Entries have the form "title=value"; a recycled row drops its previous entry's text.
            it.tvTitle.text = ""
            it.tvValue.text = ""
            if (item.contains("=")) {
                val items = item.split("=")
                // Text with more than one "=" splits into three or more parts and leaves both
                // views empty, as does text with no "=".
                if (items.size == 2) {
                    it.tvTitle.text = items[0]
                    it.tvValue.text = items[1]
                }
            }
        }
    }
}
