/*
 * Shows the search page. It reveals the search bar of the shared layout, searches for the typed
 * words or a tapped earlier tag, and keeps each distinct word as a tag.
 */
package com.galvovia.remotefree.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.galvovia.remotefree.R
import com.galvovia.remotefree.dao.RoomManager
import com.galvovia.remotefree.ui.adapter.SearchTagAdapter
import model.TagItem

/** A search box, the words searched so far as tags, and the dishes found. */
class SearchFragment : PageFragment(false) {
    override val tagAdapter = SearchTagAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.layout_search).visibility = View.VISIBLE
        val input = view.findViewById<EditText>(R.id.et_search)
        view.findViewById<View>(R.id.tv_search).setOnClickListener { search(input.text.toString().trim()) }
        tagAdapter.setOnItemClickListener { _, _, position -> search(tagAdapter.data[position].name) }
    }

    /** Lists the dishes whose title holds the words, and keeps the words as a tag. */
    private fun search(words: String) {
        // Blank input, after trimming, is ignored, so an empty LIKE never lists every dish.
        if (words.isEmpty()) return
        menuAdapter.setList(RoomManager.instance.dao().search(words))
        // A repeated word is not added again. Each new word goes at the end with id 0.
        if (tagAdapter.data.none { it.name == words }) tagAdapter.setList(tagAdapter.data + TagItem(0, words))
    }
}
