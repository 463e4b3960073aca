/*
 * Shows the home page. The view model's top categories fill the tag row and the dishes of the tag
 * at its index fill the list. Because the view model is a Koin single, the chosen tag outlives the
 * fragment's view.
 */
package com.galvovia.remotefree.ui.fragment

import android.os.Bundle
import android.view.View
import com.galvovia.remotefree.ui.adapter.HomeCategoryAdapter
import com.galvovia.remotefree.viewmodel.HomeViewModel
import org.koin.java.KoinJavaComponent

/** The top categories as tags, and the chosen one's dishes. */
class HomeFragment : PageFragment(false) {
    private val viewModel: HomeViewModel by KoinJavaComponent.inject(HomeViewModel::class.java)
    override val tagAdapter by lazy { HomeCategoryAdapter(this, viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.tags.observe(viewLifecycleOwner, tagAdapter::setList)
        viewModel.menus.observe(viewLifecycleOwner, menuAdapter::setList)
    }
}
