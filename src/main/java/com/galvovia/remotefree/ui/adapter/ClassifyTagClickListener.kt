/*
 * Forwards a row click to the adapter's onItemClickListener with the bound item and the row's
 * root, ignoring the clicked view passed in.
 */
package com.galvovia.remotefree.ui.adapter

import android.view.View
import com.galvovia.remotefree.databinding.ItemClassifyTagBinding
import model.TagItem

class ClassifyTagClickListener(
    private val adapter: ClassifyTagAdapter,
    private val item: TagItem,
    private val binding: ItemClassifyTagBinding
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.onItemClickListener.invoke(item, binding.root)
    }
}
