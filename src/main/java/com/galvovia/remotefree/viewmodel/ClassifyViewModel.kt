/*
 * Holds the classify page's state: the tags built from the categories table, the marked tag id,
 * and the queried category pair whose changes query the dishes again.
 */
package com.galvovia.remotefree.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.galvovia.remotefree.dao.RoomManager
import model.topTags

class ClassifyViewModel : ViewModel() {
    private val dao get() = RoomManager.instance.dao()

    /** The top categories with their children, as the seeding stores them. */
    val tags = dao.categories().map { it.topTags() }

    /** The id of the chosen tag. */
    val selectedId = MutableLiveData<Int>()

    /** The category and sub category (0 for all) whose dishes are listed. */
    val query = MutableLiveData<Pair<Int, Int>>()

    /**
     * Until query is first set, menus emits nothing and the dish list stays empty.
     */
    val menus = query.switchMap { dao.menus(it.first, it.second) }
}
