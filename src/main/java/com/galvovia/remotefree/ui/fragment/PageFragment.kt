/*
 * Base of the four main pages. Each subclass supplies its tag adapter and feeds both adapters,
 * while this class attaches them to the two lists of the shared layout. Subclasses call super
 * first, so the lists have adapters before data arrives.
 */
package com.galvovia.remotefree.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galvovia.remotefree.R
import com.galvovia.remotefree.ui.adapter.MenuFlowAdapter

/** A page of the main screen: a row of tags above a staggered list of dish cards. */
abstract class PageFragment(useItemTime: Boolean) : Fragment(R.layout.fragment_page) {
    protected val menuAdapter = MenuFlowAdapter(this, useItemTime)
    protected abstract val tagAdapter: RecyclerView.Adapter<*>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rv_tag).adapter = tagAdapter
        view.findViewById<RecyclerView>(R.id.rv_menu).adapter = menuAdapter
    }
}
