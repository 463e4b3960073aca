/*
 * Holds the home page's state, where the loaded tags and the chosen index together decide which
 * category's dishes are listed.
 */
package com.galvovia.remotefree.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.galvovia.remotefree.dao.RoomManager
import model.topTags

class HomeViewModel : ViewModel() {
    private val dao get() = RoomManager.instance.dao()

    /** The top categories, as the seeding stores them. */
    val tags = dao.categories().map { it.topTags() }

    /** The index of the chosen tag. */
    val index = MutableLiveData(0)

    /** The chosen category's dishes. */
    val menus = MediatorLiveData<Int>().apply {
        // Turns the index into a category id once the tags are loaded. A missing tag list or an
        // index out of range leaves the id as it is, and an equal id is not set again, so the dish
        // query is not run twice.
        val pick = { tags.value?.getOrNull(index.value ?: 0)?.let { if (it.id != value) value = it.id } }
        addSource(tags) { pick() }
        addSource(index) { pick() }
    }.switchMap { dao.menus(it, 0) }
}
