/*
 * Looks up a dish by the title passed in the intent and fills the preview screen with it.
 * MenuPreviewLauncher.launch opens the screen with that extra set.
 */
package com.galvovia.remotefree.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galvovia.remotefree.R
import com.galvovia.remotefree.dao.RoomManager
import com.galvovia.remotefree.ui.adapter.MenuNeedDataAdapter
import com.galvovia.remotefree.ui.adapter.MenuStepAdapter
import image.ImageLoader

/** A dish found by its title: title, picture, ingredients and numbered steps. */
class MenuPreviewActivity : FragmentActivity(R.layout.activity_menu_preview) {
    object MenuPreviewLauncher {
        fun launch(title: String, activity: FragmentActivity) =
            activity.startActivity(Intent(activity, MenuPreviewActivity::class.java).putExtra("title", title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty title. When no dish matches, onCreate returns early and
        // leaves the layout unfilled.
        val item = RoomManager.instance.dao().findByTitle(intent.getStringExtra("title").orEmpty()) ?: return
        findViewById<TextView>(R.id.tv_title).text = item.title
        // The picture column holds a drawable name, which is resolved to a resource id at runtime.
        // An unknown name resolves to 0.
        ImageLoader.load(findViewById(R.id.im_logo), resources.getIdentifier(item.picture, "drawable", packageName), false, false)
        // Ingredients and steps are each stored as one ';'-separated string, so three entries give
        // three rows, and an empty string gives one empty row.
        findViewById<RecyclerView>(R.id.rv_need).adapter = MenuNeedDataAdapter().apply { setList(item.needData.split(";")) }
        findViewById<RecyclerView>(R.id.rv_step).adapter = MenuStepAdapter().apply { setList(item.step.split(";")) }
    }
}
