/*
 * Handles a tap on a menu card's favourite icon: flips the MenuItem's collectState between 0 and
 * 1, stamps or clears collectTime, writes the item through the Room DAO, shows a toast, swaps the
 * icon and posts a CollectChangedEvent on the default EventBus. The item is changed in place, so
 * the adapter's list holds the new state without a reload.
 */
package com.galvovia.remotefree.ui.adapter

import android.view.View
import org.greenrobot.eventbus.EventBus
import com.galvovia.remotefree.R
import com.galvovia.remotefree.dao.RoomManager
import com.galvovia.remotefree.databinding.ItemMenuBinding
import com.galvovia.remotefree.menu.TimeFormatEnum
import entity.MenuItem
import event.CollectChangedEvent
import toast.ToastUtil
import java.text.SimpleDateFormat
import java.util.Date

class CollectTagClickListener(
    private val item: MenuItem,
    private val adapter: MenuFlowAdapter,
    private val binding: ItemMenuBinding
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Toggles the collect state, stores it and notifies listeners
        if (item.collectState == 0) {
            item.collectState = 1
            item.collectTime = SimpleDateFormat(TimeFormatEnum.YYYYMMDD.format).format(Date())
            // The change is saved before the icon is switched and the event is posted, so
            // listeners read the new state.
            RoomManager.instance.dao().update(item)
            ToastUtil.show(
                adapter.context,
                "收藏成功!"
            )
        } else {
            // Any state other than 0 counts as collected and is reset to 0.
            item.collectState = 0
            // With an empty time, MenuFlowAdapter shows a random time label instead.
            item.collectTime = ""
            RoomManager.instance.dao().update(item)
            ToastUtil.show(
                adapter.context,
                "取消收藏!"
            )
        }
        binding.imCollect.setBackgroundResource(
            if (item.collectState == 1) R.drawable.ic_favourite_on else R.drawable.ic_favourite_off
        )
        EventBus.getDefault().post(CollectChangedEvent())
    }
}
