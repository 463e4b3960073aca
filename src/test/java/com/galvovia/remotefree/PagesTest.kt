/*
 * Robolectric tests drive the main activity's home, classify, search and collect pages through the
 * Screens helpers, checking both what the lists show and what the DAO stores. JUnit makes a fresh
 * instance for each test, so the fields start a new activity on freshly seeded data. The init
 * block waits until the home page has loaded its default category before any test body runs. Pages
 * are reached by tab index and rows are read after a forced layout. Asynchronous loads are awaited
 * by polling the adapters' data, while taps a page handles at once are asserted straight away.
 */
package com.galvovia.remotefree

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.galvovia.remotefree.Screens.await
import com.galvovia.remotefree.Screens.dao
import com.galvovia.remotefree.Screens.page
import com.galvovia.remotefree.Screens.row
import com.galvovia.remotefree.Screens.startMain
import com.galvovia.remotefree.Screens.tags
import com.galvovia.remotefree.Screens.text
import com.galvovia.remotefree.Screens.titles
import com.galvovia.remotefree.util.DpUtil
import model.TagItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/** The four pages of the main screen on the seeded data. */
@RunWith(RobolectricTestRunner::class)
class PagesTest {
    /**
     * Today's date in the yyyy-MM-dd form that the collect tests expect as the stored collect time
     * and on the collect page's cards.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
    /**
     * Seeds the database first, then builds and resumes the activity; a new one per test, because
     * each test runs on its own instance.
     */
    private val activity = startMain()
    /**
     * Taps tab 0 and returns its fragment's view, the starting page every test shares.
     */
    private val home = page(activity, 0)

    init {
        // The default category's dishes load asynchronously; polling for the first two titles lets
        // every test start from a filled home list.
        await { titles(home) == listOf("番茄炒蛋", "青椒土豆丝") }
    }

    private fun list(page: View, id: Int) = page.findViewById<RecyclerView>(id)

    /**
     * Lays out the page's dish list and returns the star icon of the card at that position.
     */
    private fun star(page: View, position: Int) = row(list(page, R.id.rv_menu), position).findViewById<ImageView>(R.id.im_collect)

    /**
     * The star's state shows in its background, so the test compares the resource id that
     * background drawable was created from.
     */
    private fun starResId(star: ImageView) = shadowOf(star.background).createdFromResId

    @Test
    fun homeListsTheChosenCategorysCards() {
        val cards = list(home, R.id.rv_menu)
        val card = row(cards, 0)
        assertEquals("番茄炒蛋", text(card, R.id.tv_title))
        // Images are compared by the source resource id that Robolectric's shadow records for the
        // drawable.
        assertEquals(R.drawable.ic_home_cooking_0, shadowOf(card.findViewById<ImageView>(R.id.im_logo).drawable).createdFromResId)
        // The view count is only checked to be a number in 3000..19999, so the test does not
        // depend on its exact value.
        assertTrue(text(card, R.id.tv_see).toInt() in 3000 until 20000)
        // The time label only has to be one of the entries of the array_time string array.
        assertTrue(text(card, R.id.tv_time) in activity.resources.getStringArray(R.array.array_time))
        assertEquals(R.drawable.ic_favourite_off, starResId(star(home, 0)))
        // Card heights differ by position: the first card is 220dp tall and the second 160dp, both
        // converted to pixels with DpUtil.
        assertEquals(DpUtil.dpToPx(220), card.findViewById<View>(R.id.layout_contain).layoutParams.height)
        assertEquals(DpUtil.dpToPx(160), row(cards, 1).findViewById<View>(R.id.layout_contain).layoutParams.height)
        // Tag row 0 is the selected category when the page opens.
        assertTrue(row(list(home, R.id.rv_tag), 0).isSelected)

        // Choosing tag row 2 reloads the list asynchronously, so the await waits for its 12 dishes
        // instead of checking at once.
        row(list(home, R.id.rv_tag), 2).performClick()
        await { titles(home).size == 12 }
        assertTrue(titles(home).containsAll(listOf("红烧肉", "黑椒牛柳", "水煮鱼")))
        // Selection moves to the tapped tag and is cleared from the former one.
        assertTrue(row(list(home, R.id.rv_tag), 2).isSelected)
        assertFalse(row(list(home, R.id.rv_tag), 0).isSelected)
    }

    @Test
    fun starCollectsADishAndASecondTapUndoesIt() {
        val star = star(home, 0)
        star.performClick()
        // The DAO is read right after the tap with no await, so the update must be stored by the
        // time performClick returns; collecting sets state 1 and today's date.
        dao.findByTitle("番茄炒蛋")!!.run { assertEquals(listOf(1, today), listOf(collectState, collectTime)) }
        assertEquals(R.drawable.ic_favourite_on, starResId(star))
        assertEquals("收藏成功!", ShadowToast.getTextOfLatestToast())

        // A second tap on the same star undoes it, resetting the state to 0, clearing the time,
        // showing the off icon and the other toast.
        star.performClick()
        dao.findByTitle("番茄炒蛋")!!.run { assertEquals(listOf(0, ""), listOf(collectState, collectTime)) }
        assertEquals(R.drawable.ic_favourite_off, starResId(star))
        assertEquals("取消收藏!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun collectPageListsCollectedDishesByTagAndReloadsOnChange() {
        // Collects the first dish of the default tag, then the first dish of tag row 1, so
        // collected dishes exist under two tags.
        star(home, 0).performClick()
        row(list(home, R.id.rv_tag), 1).performClick()
        await { titles(home) == listOf("鸡胸肉沙拉", "凉拌黄瓜") }
        star(home, 0).performClick()

        // Tab 3 is the collect page, opened only after both collects.
        val collect = page(activity, 3)
        val tags = list(collect, R.id.rv_tag)
        // Its dishes and 7 tags load asynchronously; the set comparison ignores the order of the
        // two dishes.
        await { titles(collect).toSet() == setOf("番茄炒蛋", "鸡胸肉沙拉") && tags(collect).itemCount == 7 }
        // Card 0 shows its collect date in the time label, which here is today.
        assertEquals(today, text(row(list(collect, R.id.rv_menu), 0), R.id.tv_time))
        assertEquals("全部", text(row(tags, 0), R.id.tv_name))
        // Tag row 0 starts selected, and with it the page lists the collected dishes of both tags.
        assertTrue(row(tags, 0).isSelected)

        // Filtering by tag row 1 is asserted without an await, so it runs synchronously on the
        // loaded data, leaving only the first collected dish.
        row(tags, 1).performClick()
        assertEquals(listOf("番茄炒蛋"), titles(collect))
        assertTrue(row(tags, 1).isSelected)
        assertFalse(row(tags, 0).isSelected)

        // Unstarring a dish on the collect page removes it from the list at once, with no await.
        star(collect, 0).performClick()
        assertEquals(emptyList<String>(), titles(collect))
    }

    @Test
    fun classifyPageListsDishesOfATagOrOfASubCategoryFromItsPopup() {
        // Tab 1 is the classify page; the await waits for its 6 tags to load.
        val classify = page(activity, 1)
        val tags = list(classify, R.id.rv_tag)
        await { tags(classify).itemCount == 6 }
        // Tag row 0 shows no arrow while tag row 2 does, marking the tag whose sub-categories open
        // in a popup.
        assertEquals(View.GONE, row(tags, 0).findViewById<View>(R.id.im_arrow).visibility)
        val meat = row(tags, 2)
        assertEquals(View.VISIBLE, meat.findViewById<View>(R.id.im_arrow).visibility)

        meat.performClick()
        // The popup is the latest PopupWindow the shadow application has recorded.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        // The popup's content is a RecyclerView of sub-categories; tapping its row 1 loads that
        // sub-category's two dishes and dismisses the popup.
        row(popup.contentView as RecyclerView, 1).performClick()
        await { titles(classify) == listOf("土豆炖牛肉", "黑椒牛柳") }
        assertFalse(popup.isShowing)
        // Tag row 2 stays selected for the chosen sub-category.
        assertTrue(row(tags, 2).isSelected)

        // Tapping an arrowless tag loads its dishes directly; assertSame shows that no new popup
        // was opened.
        row(tags, 0).performClick()
        await { titles(classify) == listOf("番茄炒蛋", "青椒土豆丝") }
        assertSame(popup, shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
        assertTrue(row(tags, 0).isSelected)
        assertFalse(row(tags, 2).isSelected)
    }

    @Test
    fun searchListsMatchingDishesAndKeepsEachWordAsATag() {
        // Tab 2 is the search page, with the query field and the search button.
        val search = page(activity, 2)
        val input = search.findViewById<EditText>(R.id.et_search)
        val go = search.findViewById<View>(R.id.tv_search)
        // Reads the kept words from the tag adapter's data, each a TagItem, anew on every call.
        val words = { tags(search).data.map { (it as TagItem).name } }
        // A blank query shows no dishes and keeps no word.
        input.setText(" ")
        go.performClick()
        assertEquals(emptyList<String>(), titles(search) + words())

        input.setText("土豆丝")
        go.performClick()
        // Results are compared as sets since only membership matters, and each search is asserted
        // without an await.
        assertEquals(setOf("青椒土豆丝", "酸辣土豆丝"), titles(search).toSet())
        input.setText("鸭")
        go.performClick()
        assertEquals(setOf("啤酒鸭", "姜母鸭"), titles(search).toSet())
        // Each searched word is kept as a tag, in search order.
        assertEquals(listOf("土豆丝", "鸭"), words())

        // Tapping kept word 0 reruns its search and adds no duplicate tag.
        row(list(search, R.id.rv_tag), 0).performClick()
        assertEquals(setOf("青椒土豆丝", "酸辣土豆丝"), titles(search).toSet())
        assertEquals(listOf("土豆丝", "鸭"), words())
    }
}
