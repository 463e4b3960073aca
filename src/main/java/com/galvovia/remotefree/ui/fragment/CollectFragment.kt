/*
 * Shows the collect page. The tag row is rebuilt from the categories table with an all tag (id 0)
 * in front. The dish list is read again, at once, from the DAO on start, on each tag choice and on
 * every CollectChangedEvent. chosen is the only state, and both the tag marks and the query read
 * it.
 */
package com.galvovia.remotefree.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus
import com.galvovia.remotefree.dao.RoomManager
import com.galvovia.remotefree.menu.CollectType
import com.galvovia.remotefree.ui.adapter.CollectTagAdapter
import event.CollectChangedEvent
import model.CollectItem
import model.TagItem
import model.topTags
import org.greenrobot.eventbus.Subscribe

/** The collected dishes, filtered by a tag: all, or one top category. */
class CollectFragment : PageFragment(true) {
    override val tagAdapter by lazy { CollectTagAdapter(::choose, this) }

    /** The chosen category's id, 0 for all. */
    private var chosen = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RoomManager.instance.dao().categories().observe(viewLifecycleOwner) { categories ->
            tagAdapter.setList((listOf(TagItem(0, "全部")) + categories.topTags()).map { CollectItem(it, MutableLiveData(typeOf(it))) })
        }
        // Registered for the view's lifetime, matched by the unregister in onDestroyView, so a
        // destroyed view gets no events.
        EventBus.getDefault().register(this)
        reload()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe
    fun onCollectChanged(event: CollectChangedEvent) = reload()

    private fun typeOf(tag: TagItem) = if (tag.id == chosen) CollectType.SELECTED else CollectType.UNSELECTED

    private fun choose(item: CollectItem) {
        chosen = item.tag.id
        // Sets each tag's own LiveData, so its bound row updates its mark without a new list being
        // set.
        tagAdapter.data.forEach { it.type.value = typeOf(it.tag) }
        reload()
    }

    private fun reload() = menuAdapter.setList(RoomManager.instance.dao().collected(chosen))
}
