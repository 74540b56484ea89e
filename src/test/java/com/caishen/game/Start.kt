package com.caishen.game

import android.webkit.WebView
import android.widget.TextView
import app.feedback.ViewIds
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Starts the app as its launcher does and prints the screen it reaches (README: start).
@RunWith(RobolectricTestRunner::class)
class Start : HostTest() {
    @Test
    fun start() {
        val next = launch()
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
        println("Screen reached from SA: ${screen.javaClass.simpleName}")
        if (screen is WA) {
            awaitMain { shadowOf(screen.findViewById<WebView>(R.id.web_view)).lastLoadedUrl }
            println("  link: " + shadowOf(screen.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        } else {
            awaitMain { screen.findViewById<TextView>(ViewIds.tv_play).text.takeIf { it.isNotEmpty() } }
            for ((name, id) in listOf("coin" to ViewIds.tv_coin, "max" to ViewIds.tv_max, "lines" to ViewIds.tv_lines,
                    "score" to ViewIds.tv_play, "clear" to ViewIds.tv_clear)) {
                println("  $name: " + screen.findViewById<TextView>(id).text)
            }
        }
    }
}
