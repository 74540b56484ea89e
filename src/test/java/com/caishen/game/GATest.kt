package com.caishen.game

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.feedback.ViewIds
import com.slot.common.SlotView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GATest : HostTest() {
    private val ga = Robolectric.buildActivity(GA::class.java).setup().get().also { idle(0) }
    private val reels = listOf(ViewIds.slot_1, ViewIds.slot_2, ViewIds.slot_3, ViewIds.slot_4, ViewIds.slot_5)
        .map { ga.findViewById<SlotView>(it) }
    private val s = ga.symbols

    // The clips that reach a player, in order (the tests ship success.wav and fail.wav, placed
    // apart in their package; the other clips are missing and play nothing)
    private val played = mutableListOf<String>()
    init {
        val clips = listOf("success.wav", "fail.wav").associateBy { ga.assets.openFd(it).use { fd -> fd.startOffset } }
        DataSource.setFileDescriptorTransform { _, offset -> clips.getValue(offset).also { played += it } }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun idleTo(t: Long) = idle(t - SystemClock.uptimeMillis())
    private fun text(id: Int) = ga.findViewById<TextView>(id).text.toString()
    private fun click(id: Int) = ga.findViewById<View>(id).performClick()
    private fun atEnd(r: SlotView) = (r.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == 53

    // Rows from the top: the last but two, the last but one and the last, each over the five reels
    private fun rows(vararg rows: List<Int>) = reels.forEachIndexed { i, r -> r.setSymbols(rows.map { it[i] }) }

    private fun score(lines: Int, multiplier: Float, start: Float): Float {
        ga.lines = lines; ga.multiplier = multiplier; ga.score = start
        ga.resultTask.run()
        return ga.score
    }

    @Test
    fun playedRound() {
        assertEquals(R.drawable.bg, shadowOf(ga.findViewById<ImageView>(ViewIds.bg).drawable).createdFromResId)
        assertEquals(listOf("0.05", "MAX 0.25", "2", "0.00"), listOf(ViewIds.tv_coin, ViewIds.tv_max, ViewIds.tv_lines, ViewIds.tv_play).map(::text))
        reels.forEach { assertEquals(54, SlotView.adapterOf(it).itemCount) }

        click(ViewIds.btn_play)
        val t = SystemClock.uptimeMillis() // layout passes move the clock on, so times count from here
        assertFalse(ga.findViewById<View>(ViewIds.btn_play).isEnabled)
        assertEquals(emptyList<String>(), played) // the outcome is not known yet
        idleTo(t + 50)
        assertEquals(listOf(true, false, false, false, false), reels.map(::atEnd))
        idleTo(t + 450)
        assertTrue(reels.all(::atEnd))
        // lines is 2: the middle row is read; three of a kind pay 3! x 0.05
        rows(listOf(s[1], s[2], s[3], s[4], s[5]), listOf(s[0], s[0], s[0], s[1], s[2]), listOf(s[0], s[0], s[0], s[0], s[0]))
        idleTo(t + 999)
        assertFalse(ga.findViewById<View>(ViewIds.btn_play).isEnabled)
        idleTo(t + 1000)
        assertEquals("0.30", text(ViewIds.tv_play))
        assertEquals(listOf("success.wav"), played)
        assertTrue(ga.findViewById<View>(ViewIds.btn_play).isEnabled)

        click(ViewIds.btn_clear)
        idle(0)
        assertEquals("Your score: 0.30", ShadowToast.getTextOfLatestToast())
        click(ViewIds.iv_close)
        idle(0)
        assertTrue(ga.isFinishing)
    }

    @Test
    fun scoring() {
        rows(listOf(s[0], s[0], s[0], s[0], s[0]), listOf(s[0], s[0], s[1], s[1], s[2]), listOf(s[3], s[3], s[3], s[4], s[4]))
        assertEquals(1f + 4 * 0.1f, score(2, 0.1f, 1f), 1e-5f) // two pairs: 2! + 2!
        assertEquals(1f + 8 * 0.1f, score(1, 0.1f, 1f), 1e-5f) // three and two: 3! + 2!
        assertEquals(1f + 120 * 0.1f, score(3, 0.1f, 1f), 1e-5f) // five: 5!
        rows(listOf(s[0], s[1], s[2], s[3], s[4]), listOf(s[0], s[1], s[2], s[3], s[4]), listOf(s[0], s[1], s[2], s[3], s[4]))
        assertEquals(1f - 5 * 0.1f, score(1, 0.1f, 1f), 1e-5f) // no pair costs 5 x the bet
        assertEquals(0f, score(1, 0.25f, 1f), 0f) // never below 0
        assertEquals(listOf("success.wav", "success.wav", "success.wav", "fail.wav", "fail.wav"), played)
    }

    @Test
    fun linesCycle() {
        for ((lines, bias) in listOf(3 to 0.85f, 1 to 0.15f, 2 to 0.5f)) {
            click(ViewIds.btn_lines)
            val line = ga.findViewById<View>(ViewIds.view_line)
            assertEquals(lines.toString(), text(ViewIds.tv_lines))
            assertEquals(bias, (line.layoutParams as ConstraintLayout.LayoutParams).horizontalBias, 0f)
            assertEquals(View.VISIBLE, line.visibility)
            idle(499)
            assertEquals(View.VISIBLE, line.visibility)
            idle(1)
            assertEquals(View.GONE, line.visibility)
        }
    }

    @Test
    fun coinCycleAndMax() {
        val seen = (1..5).map { click(ViewIds.btn_coin); text(ViewIds.tv_coin) }
        assertEquals(listOf("0.1", "0.15", "0.2", "0.25", "0.05"), seen)
        click(ViewIds.btn_max)
        assertEquals("0.25", text(ViewIds.tv_coin))
        rows(listOf(s[0], s[0], s[1], s[2], s[3]))
        ga.lines = 1; ga.score = 0f
        ga.resultTask.run()
        assertEquals(0.5f, ga.score, 1e-5f) // 2! x the max bet
    }
}
