/*
 * Binds MenuItem cards for a staggered grid: each bind sets the item, position and lifecycle
 * owner, fills a random view count and a time label, loads the logo drawable by its name and wires
 * the favourite icon and the card click. CollectTagClickListener flips collectState in place, and
 * the icon shows that state on each bind. useItemTime decides whether a stored collectTime is
 * shown instead of a random label.
 */
package com.galvovia.remotefree.ui.adapter

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galvovia.remotefree.R
import com.galvovia.remotefree.app.MenuApp
import com.galvovia.remotefree.databinding.ItemMenuBinding
import com.galvovia.remotefree.util.DpUtil
import entity.MenuItem
import image.ImageLoader
import listener.MenuItemClickListener
import kotlin.random.Random

class MenuFlowAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val useItemTime: Boolean
) : BaseQuickAdapter<MenuItem, BaseDataBindingHolder<ItemMenuBinding>>(R.layout.item_menu) {

    override fun convert(holder: BaseDataBindingHolder<ItemMenuBinding>, item: MenuItem) {
        val binding = holder.dataBinding
        binding?.let {
            it.item = item
            it.index = getItemPosition(item)
            it.lifecycleOwner = lifecycleOwner
            // Random view count shown on the card
            it.tvSee.text = Random.nextInt(3000, 20000).toString()
            // Use the stored collect time if wanted, otherwise a random entry of the time array
            it.tvTime.text = if (item.collectTime.isNotEmpty() && useItemTime) item.collectTime else {
                // A new pick is made on every bind, so a card scrolled away and back can show a
                // different time and view count.
                val array = context.resources.getStringArray(R.array.array_time)
                // Any index from 0 to size - 1.
                array[Random.nextInt(0, array.size)]
            }
            // The logo is a drawable looked up by the item's image name
            ImageLoader.load(
                it.imLogo,
                MenuApp.INSTANCE.resources.getIdentifier(item.picture, "drawable", MenuApp.INSTANCE.packageName),
                false,
                false
            )
            // The listener keeps this row's binding, so a tap swaps this card's icon at once
            // without rebinding.
            it.imCollect.setOnClickListener(
                CollectTagClickListener(
                    item,
                    this,
                    it
                )
            )
            // Set on every bind so a recycled card does not keep the icon of its previous item.
            it.imCollect.setBackgroundResource(
                if (item.collectState == 1) R.drawable.ic_favourite_on else R.drawable.ic_favourite_off
            )
            // Odd and even positions get different card heights for the staggered layout
            if (getItemPosition(item) % 2 == 1) {
                // Odd positions such as 1 or 3 get a 160dp card with a 102dp logo; even positions
                // such as 0 or 2 get a 220dp card with a 162dp logo.
                it.layoutContain.layoutParams.height = DpUtil.dpToPx(160)
                it.imLogo.layoutParams.height = DpUtil.dpToPx(102)
                it.layoutContain.setBackgroundResource(R.drawable.bg_white_abount_4)
            } else {
                it.imLogo.layoutParams.height = DpUtil.dpToPx(162)
                it.layoutContain.layoutParams.height = DpUtil.dpToPx(220)
                it.layoutContain.setBackgroundResource(R.drawable.bg_white_abount_8)
            }
            it.root.setOnClickListener(MenuItemClickListener(this, item))
        }
    }
}
