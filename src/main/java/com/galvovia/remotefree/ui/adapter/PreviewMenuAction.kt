/*
 * Opens MenuPreviewActivity for the menu item, passing only the item's title. RewardClickListener
 * wraps it in a RewardSuccessCallback.
 */
package com.galvovia.remotefree.ui.adapter

import androidx.fragment.app.FragmentActivity
import com.galvovia.remotefree.ui.activity.MenuPreviewActivity
import entity.MenuItem

class PreviewMenuAction(
    private val item: MenuItem
):(FragmentActivity)-> Unit{
    override fun invoke(activity:FragmentActivity) {
        MenuPreviewActivity.MenuPreviewLauncher.launch(item.title, activity)
    }
}
