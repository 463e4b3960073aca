/*
 * Robolectric tests of the app's start. They cover the main screen's pages and tabs, the seeding
 * that runs once and that restores missing dishes, and the rule that the ad plugin is set up only
 * after the privacy agreement flag is stored. Helpers imported from Screens start the activity,
 * wait for conditions and read the shown texts.
 */
package com.galvovia.remotefree

import androidx.viewpager2.widget.ViewPager2
import com.galvovia.remotefree.Screens.await
import com.galvovia.remotefree.Screens.dao
import com.galvovia.remotefree.Screens.page
import com.galvovia.remotefree.Screens.seeded
import com.galvovia.remotefree.Screens.startMain
import com.galvovia.remotefree.Screens.texts
import com.galvovia.remotefree.Screens.titles
import android.content.Context
import com.ahzy.common.AhzyLib
import com.galvovia.remotefree.app.MenuApp
import com.galvovia.remotefree.dao.RoomManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: the main screen, the seeding of the database, and the ads. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /** Also the README's start command: it prints what the main screen shows. */
    @Test
    fun startShowsFourPagesThatTheTabsSwitch() {
        val activity = startMain()
        val pager = activity.findViewById<ViewPager2>(R.id.vp_main)
        val home = page(activity, 0)
        // Waits until the home page lists at least one dish, which means the seeding and the
        // LiveData query have both finished.
        await { titles(home).isNotEmpty() }
        println("Main screen: " + texts(activity.window.decorView).joinToString(" | "))
        assertEquals(4, pager.adapter!!.itemCount)
        // Switches to the collect page, and the tab assertion below checks that the page-change
        // callback marked tab 3.
        page(activity, 3)
        assertEquals(3, pager.currentItem)
        assertTrue(activity.findViewById<android.view.ViewGroup>(R.id.layout_tab).getChildAt(3).isSelected)
    }

    @Test
    fun seedingStoresCategoriesAndDishesOnce() {
        seeded()
        assertEquals(20, dao.getAllCategories().size)
        // search("") matches every title, so this maps all the dishes by their titles.
        val dishes = dao.search("").associateBy { it.title }
        dishes.getValue("番茄炒蛋").run { assertEquals(listOf(3, 0, "ic_home_cooking_0"), listOf(categoryId, categorySubId, picture)) }
        dishes.getValue("黑椒牛柳").run { assertEquals(listOf(5, 10, "ic_beef_1"), listOf(categoryId, categorySubId, picture)) }
        dishes.getValue("清炒丝瓜").run { assertEquals(listOf(6, 18, "ic_eggplant_fruit_melon_1"), listOf(categoryId, categorySubId, picture)) }
        assertEquals("番茄=2个;鸡蛋=3个;盐=3克", dishes.getValue("番茄炒蛋").needData)
        // Running initialize again must not add rows, so the counts must stay at 20 and 34.
        MenuApp.INSTANCE.initialize()
        // A fixed pause gives any background seeding time to run before the counts are read, since
        // there is no condition to wait for.
        Thread.sleep(500)
        assertEquals(20, dao.getAllCategories().size)
        assertEquals(34, dao.search("").size)
        // A first start cut off after the categories were stored seeds the dishes on the next.
        RoomManager.instance.openHelper.writableDatabase.execSQL("DELETE FROM MenuItem")
        MenuApp.INSTANCE.initialize()
        // Polls until all 34 dishes are back, then checks that the categories were not stored
        // twice.
        await { dao.search("").size == 34 }
        assertEquals(20, dao.getAllCategories().size)
    }

    @Test
    fun adsStartOnlyAfterThePrivacyAgreement() {
        seeded()
        val app = MenuApp.INSTANCE
        AhzyLib.storeAdvertisingPlugin = null
        // Without the agreement flag, initAdvertising throws and leaves no plugin set.
        assertThrows(Throwable::class.java) { app.initAdvertising {} }
        assertNull(AhzyLib.storeAdvertisingPlugin)

        // commit writes at once, so the flag is already stored when initAdvertising runs next.
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("sp_is_agreement", true).commit()
        AhzyLib.adOptionRequest = null
        var requestedFirst = false
        // The callback records whether the ad option request was already set when the callback
        // ran, which shows the request comes first.
        app.initAdvertising { requestedFirst = AhzyLib.adOptionRequest != null }
        await { requestedFirst }
        val plugin = AhzyLib.storeAdvertisingPlugin!!
        // The plugin must be built with the application itself, the API address and a 5000 ms
        // timeout.
        assertEquals(listOf(app, "https://app-api.example", 5000L), listOf(plugin.context, plugin.url, plugin.timeOut))
    }
}
