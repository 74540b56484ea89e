package com.caishen.game

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.SnackbarContentLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

// The web screen (WA) as NavigateToBrowserJob opens it: an intent with "link_extra".
@RunWith(RobolectricTestRunner::class)
class WATest : HostTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val link = "https://localhost/page" // the shadow WebView loads nothing
    private val perms = shadowOf(app.packageManager)

    private fun start(): ActivityController<WA> =
        Robolectric.buildActivity(WA::class.java, Intent(app, WA::class.java).putExtra("link_extra", link)).setup()

    private fun webOf(wa: Activity) = wa.findViewById<WebView>(R.id.web_view)

    private fun back(wa: Activity) {
        wa.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        wa.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    // Starts a download from the page once the WebView is set up.
    private fun download(wa: Activity) = awaitMain { shadowOf(webOf(wa)).downloadListener }
        .onDownloadStart("$link/a.txt", "ua", "attachment; filename=\"a.txt\"", "text/plain", 3)

    private fun enqueued(wa: Activity) = shadowOf(wa.getSystemService(DownloadManager::class.java)).requestCount

    private fun <T : View> find(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun loadsRefreshesAndGoesBack() {
        val wa = start().get()
        val view = webOf(wa)
        val web = shadowOf(view)
        assertEquals(link, awaitMain { web.lastLoadedUrl })
        with(view.settings) {
            assertTrue(javaScriptEnabled && domStorageEnabled && allowFileAccess && allowContentAccess)
            assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, mixedContentMode)
        }
        assertTrue(CookieManager.getInstance().acceptCookie()) // third-party: the shadow keeps no flag

        // Pull the refresh layout down with a finger.
        val swipe = wa.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f,
                MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f))
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        assertTrue(swipe.isRefreshing)
        // Robolectric draws no frames: end the spinner's animation as the next frame would.
        val spinner = (0 until swipe.childCount).map { swipe.getChildAt(it) }.first { it !== view }
        spinner.javaClass.getMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        awaitMain { web.reloadInvocations.takeIf { it == 1 } }
        web.webViewClient.onPageFinished(view, link)
        assertFalse(swipe.isRefreshing)

        web.pushEntryToHistory(link)
        web.pushEntryToHistory("$link/2")
        back(wa)
        assertEquals(1, web.goBackInvocations)
        assertFalse(wa.isFinishing)
        back(wa)
        awaitMain { wa.isFinishing.takeIf { it } }
    }

    @Test
    fun downloadWithPermissionIsEnqueued() {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE)
        val wa = start().get()
        download(wa)
        val dm = shadowOf(wa.getSystemService(DownloadManager::class.java))
        val request = shadowOf(awaitMain { dm.getRequest(0) })
        assertEquals(Uri.parse("$link/a.txt"), request.uri)
        assertEquals("text/plain", request.mimeType)
        assertTrue(request.destination.toString().endsWith("/Download/a.txt"))
    }

    @Test
    fun uploadDeliversThePickedUriOrNullWhenCancelledOrEmpty() {
        val wa = start().get()
        val chrome = awaitMain { shadowOf(webOf(wa)).webChromeClient }
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        val params = object : FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = pick
        }
        val got = mutableListOf<Array<Uri>?>()
        val file = Uri.parse("content://files/1")
        for ((code, data) in listOf(Activity.RESULT_OK to file, Activity.RESULT_CANCELED to file, Activity.RESULT_OK to null)) {
            assertTrue(chrome.onShowFileChooser(webOf(wa), ValueCallback { got += it }, params))
            val launched = awaitMain { shadowOf(wa).nextStartedActivityForResult }
            assertEquals(pick, launched.intent)
            shadowOf(wa).receiveResult(launched.intent, code, Intent().setData(data))
        }
        // Each chooser is answered, so the page's file input is free again
        assertEquals(listOf(listOf(file), null, null), got.map { it?.toList() })
    }

    @Test
    fun permissionPromptBranches() {
        // Granted at the prompt: the download is enqueued.
        var wa = start().get()
        download(wa)
        var asked = awaitMain { shadowOf(wa).lastRequestedPermission }
        assertEquals(WRITE_EXTERNAL_STORAGE, asked.requestedPermissions.single())
        wa.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        awaitMain { enqueued(wa).takeIf { it == 1 } }

        // Denied while the system would explain, before the prompt or now: asked again.
        for (before in listOf(true, false)) {
            wa = start().get()
            perms.setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, before)
            download(wa)
            asked = awaitMain { shadowOf(wa).lastRequestedPermission }
            perms.setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, !before)
            wa.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_DENIED))
            awaitMain { shadowOf(wa).lastRequestedPermission.takeIf { it !== asked } }
        }

        // The flag from before the prompt survives recreation.
        val controller = start()
        perms.setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true)
        download(controller.get())
        asked = awaitMain { shadowOf(controller.get()).lastRequestedPermission }
        perms.setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, false)
        wa = controller.recreate().get()
        wa.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_DENIED))
        awaitMain { shadowOf(wa).lastRequestedPermission } // asked again, not the snackbar

        // Denied for good: the snackbar, whose action opens this app's settings page.
        wa = start().get()
        download(wa)
        asked = awaitMain { shadowOf(wa).lastRequestedPermission }
        wa.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_DENIED))
        val bar = awaitMain { find(wa.window.decorView, SnackbarContentLayout::class.java) }
        assertEquals(wa.getString(R.string.settings_snackbar), bar.messageView.text.toString())
        assertEquals(wa.getString(R.string.settings), bar.actionView.text.toString())
        bar.actionView.performClick()
        val settings = awaitMain { shadowOf(wa).nextStartedActivity }
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals(Uri.parse("package:" + app.packageName), settings.data)
    }
}
