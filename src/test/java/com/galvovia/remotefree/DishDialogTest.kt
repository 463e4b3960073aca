/*
 * Robolectric tests of the dish unlock dialog. Each test instance starts the main screen, taps the
 * first home card and takes the view of the dialog fragment tagged "video". The tests then move
 * the main looper's clock forward to drive the five-second countdown. They check the highlight
 * colours, the close button and the reward path, and open the dish preview from the intent the
 * dialog starts.
 */
package com.galvovia.remotefree

import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.common.util.a_2
import com.galvovia.remotefree.Screens.await
import com.galvovia.remotefree.Screens.page
import com.galvovia.remotefree.Screens.row
import com.galvovia.remotefree.Screens.startMain
import com.galvovia.remotefree.Screens.text
import com.galvovia.remotefree.Screens.titles
import com.galvovia.remotefree.ui.activity.MenuPreviewActivity
import com.rainy.dialog.CommonBindDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A card's tap: the unlock dialog, its countdown, its buttons, and the dish preview. */
@RunWith(RobolectricTestRunner::class)
class DishDialogTest {
    /**
     * Built again for every test, because JUnit makes a new instance for each test method.
     */
    private val activity = startMain()
    private val fragments = activity.supportFragmentManager
    private val dialog: View

    init {
        val home = page(activity, 0)
        await { titles(home).isNotEmpty() }
        row(home.findViewById(R.id.rv_menu), 0).performClick()
        // The dialog fragment is added later than the tap, so the test polls until its view
        // exists.
        await { fragments.findFragmentByTag("video")?.view != null }
        dialog = fragments.findFragmentByTag("video")!!.requireView()
    }

    @After
    fun switchOff() = a_2.on.clear()

    /**
     * Moves the paused main looper forward by the given seconds, running every delayed task that
     * falls due, such as the countdown steps.
     */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Reads the colour of the last foreground span that covers one character of a dialog text
     * view, where the highlight sits over the base colour.
     */
    private fun lightColour(id: Int, at: Int) =
        (dialog.findViewById<TextView>(id).text as Spanned).getSpans(at, at + 1, ForegroundColorSpan::class.java).last().foregroundColor

    @Test
    fun countdownTapsLookAndOpensTheDishPreview() {
        // Character 4 of the title and character 13 of the subtitle lie inside the highlighted
        // ranges.
        assertEquals(activity.getColor(R.color.dialog_light), lightColour(R.id.tv_title, 4))
        assertEquals(activity.getColor(R.color.dialog_sub_light), lightColour(R.id.tv_sub_title, 13))
        // The label starts at 5 seconds and drops by one each second.
        assertEquals("免费解锁1次(5s)", text(dialog, R.id.dialog_tv_look))
        pass(1)
        assertEquals("免费解锁1次(4s)", text(dialog, R.id.dialog_tv_look))
        // Four more seconds end the countdown, which closes the dialog and starts the preview.
        pass(4)
        assertNull(fragments.findFragmentByTag("video"))

        val intent = shadowOf(activity).nextStartedActivity
        // Builds the preview from the started intent, so it receives the title extra that the
        // dialog passed.
        val preview = Robolectric.buildActivity(MenuPreviewActivity::class.java, intent).setup().get().window.decorView
        assertEquals("番茄炒蛋", text(preview, R.id.tv_title))
        val need = row(preview.findViewById<RecyclerView>(R.id.rv_need), 1)
        // Row 1 is the second ingredient entry, shown as its name and amount in two views.
        assertEquals(listOf("鸡蛋", "3个"), listOf(text(need, R.id.tv_title), text(need, R.id.tv_value)))
        val step = row(preview.findViewById<RecyclerView>(R.id.rv_step), 1)
        // Step row 1 shows "2", because the step binding counts from one.
        assertEquals(listOf("2", "鸡蛋打散炒熟盛出"), listOf(text(step, R.id.tv_index), text(step, R.id.tv_step)))
    }

    @Test
    fun closeCancelsTheDialogAndItsCountdown() {
        dialog.findViewById<View>(R.id.im_close).performClick()
        // Six seconds pass, longer than the countdown, yet the label keeps its first value and no
        // preview starts, which shows that the close button cancelled the job.
        pass(6)
        assertNull(fragments.findFragmentByTag("video"))
        assertEquals("免费解锁1次(5s)", text(dialog, R.id.dialog_tv_look))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun withRewardAdsOnAndNoAdReadyNoPreviewOpens() {
        // Adding "page_reward" turns the reward path on for this test only, and switchOff removes
        // it afterwards.
        a_2.on += "page_reward"
        dialog.findViewById<View>(R.id.dialog_tv_look).performClick()
        assertEquals(1, com.ahzy.topon.module.reward.a_2.a.size)
        pass(10)
        assertEquals(0, com.ahzy.topon.module.reward.a_2.a.size)
        // After ten seconds the dialog is gone, but the look tap started no preview.
        assertNull(fragments.findFragmentByTag("video"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
