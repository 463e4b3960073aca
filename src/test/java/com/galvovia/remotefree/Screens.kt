/*
 * Test helpers start the app against a seeded Room database, switch the main screen's tabs and
 * read lists through their adapters or laid out rows. Robolectric runs the main looper paused
 * while Room works on other threads, so await pumps the looper and polls a condition. seeded must
 * run before the activity is built, and row forces a layout pass so that the view holder it
 * returns exists.
 */
package com.galvovia.remotefree

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galvovia.remotefree.dao.RoomManager
import com.galvovia.remotefree.ui.activity.MainActivity
import com.galvovia.remotefree.ui.adapter.MenuFlowAdapter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app's screens on the seeded data, as the host does, and reads what they show. */
object Screens {
    /**
     * Read through RoomManager.instance on every access, so it follows the latest init.
     */
    val dao get() = RoomManager.instance.dao()

    /** Runs the main looper until the condition holds, while background work goes on. */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Runs the tasks queued on the main looper, so results posted from background threads
            // reach the views before the check.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // Fails with IllegalStateException once 10 seconds have passed.
            check(System.currentTimeMillis() < end) { "not reached in time" }
            Thread.sleep(20)
        }
    }

    /** Waits until this test's app has seeded every dish. */
    fun seeded() {
        // Each Robolectric test has its own Application, so RoomManager is initialised again with
        // it.
        RoomManager.init(RuntimeEnvironment.getApplication())
        await { dao.search("").size == 34 }
    }

    fun startMain(): MainActivity {
        seeded()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Taps tab i and returns its page once its view exists. */
    fun page(activity: MainActivity, i: Int): View {
        (activity.findViewById<ViewGroup>(R.id.layout_tab).getChildAt(i)).performClick()
        await { activity.supportFragmentManager.findFragmentByTag("f$i")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("f$i")!!.requireView()
    }

    fun menus(page: View) = page.findViewById<RecyclerView>(R.id.rv_menu).adapter as MenuFlowAdapter

    fun titles(page: View) = menus(page).data.map { it.title }

    fun tags(page: View) = page.findViewById<RecyclerView>(R.id.rv_tag).adapter as BaseQuickAdapter<*, *>

    /** The laid out row at position of the list. */
    fun row(list: RecyclerView, position: Int): View {
        // Without a measure and layout at this fixed 1000 by 5000 pixel size no holder would be
        // bound and the !! below would throw; rows starting below 5000 pixels stay unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 5000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Every text shown under the view. */
    fun texts(view: View): List<String> = when {
        // isShown also checks the ancestors, so hidden branches add nothing.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
