/*
 * Sets up the main screen. It opens the database, fills the pager with the four pages in a fixed
 * order, and links the tab labels to the pages by child position. Tab taps drive the pager and
 * page changes drive the tab marks, so swiping keeps the tabs in step as well.
 */
package com.galvovia.remotefree.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.galvovia.remotefree.R
import com.galvovia.remotefree.dao.RoomManager
import com.galvovia.remotefree.ui.adapter.MainPageAdapter
import com.galvovia.remotefree.ui.fragment.ClassifyFragment
import com.galvovia.remotefree.ui.fragment.CollectFragment
import com.galvovia.remotefree.ui.fragment.HomeFragment
import com.galvovia.remotefree.ui.fragment.SearchFragment

/** Four pages (home, classify, search, collect) above a row of tab labels that switch them. */
class MainActivity : FragmentActivity(R.layout.activity_main) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The seeding opens the database in the background; the pages may need it first.
        RoomManager.init(this)
        val pager = findViewById<ViewPager2>(R.id.vp_main)
        pager.adapter = MainPageAdapter(this, arrayListOf(HomeFragment(), ClassifyFragment(), SearchFragment(), CollectFragment()))
        val tabs = findViewById<ViewGroup>(R.id.layout_tab).children.toList()
        // Tab i jumps to page i without a scroll animation, so the tab row's children must keep
        // the same order as the fragment list.
        tabs.forEachIndexed { i, tab -> tab.setOnClickListener { pager.setCurrentItem(i, false) } }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Marks only the tab at the selected position and clears the mark on every other tab.
            override fun onPageSelected(position: Int) = tabs.forEachIndexed { i, tab -> tab.isSelected = i == position }
        })
    }
}
