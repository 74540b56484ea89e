/*
 * Shows the link from the launching intent's "link_extra" extra in a WebView. onCreate registers
 * the storage-permission and upload launchers, then a coroutine configures the WebView with them
 * and the download manager, loads the link and wires pull-to-refresh. The permission rationale
 * flag round-trips through saved state.
 */
package app.base

import android.Manifest
import android.app.DownloadManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class WebViewActivity : AppCompatActivity(R.layout.a_w) {
    companion object {
        const val KEY_EXTRA_RATIONALE = "KEY_EXTRA_RATIONALE"
    }

    private val uploadChromeClient: UploadChromeClient by lazy {
        UploadChromeClient(this)
    }

    private val permissionHelper: PermissionRequest by lazy {
        PermissionRequest(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            R.string.permission_write_storage
        )
    }

    private val downloadManager: DownloadManager by lazy {
        this.getSystemService(DOWNLOAD_SERVICE) as DownloadManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissionHelperInstance = this.permissionHelper
        // Restores the flag written by onSaveInstanceState; a fresh start or a missing key gives
        // false.
        permissionHelperInstance.shouldShowRationale = savedInstanceState?.getBoolean(KEY_EXTRA_RATIONALE, false) ?: false
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launcher is attached here and not inside the coroutine below.
        permissionHelperInstance.launcher = permissionHelperInstance.activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultCallback<Boolean>(permissionHelperInstance)
        )

        val client = uploadChromeClient
        // Below API 21 RegisterUploadLauncherTask never runs, so no upload launcher is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            client.activity.lifecycleScope.launchWhenCreated {
                (RegisterUploadLauncherTask(client, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }

        // WebViewSetupTask runs to completion before loadUrl, so the WebView is configured before
        // its first page load.
        this.lifecycleScope.launchWhenCreated {
            findViewById<WebView>(R.id.web_view)?.let {
                withContext(Dispatchers.Main) {
                    (WebViewSetupTask(
                        it,
                        true,
                        permissionHelper,
                        downloadManager,
                        { _: WebView, _: String ->
                            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = false
                        },
                        uploadChromeClient,
                        null
                    ) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
            withContext(Dispatchers.Main) {
                // debug-only toast; does nothing in this build
            }
            findViewById<WebView>(R.id.web_view)?.loadUrl(this@WebViewActivity.intent.getStringExtra("link_extra"))

            // A swipe reloads the current page; the callback above stops the spinner.
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.setOnRefreshListener {
                findViewById<WebView>(R.id.web_view)?.reload()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(
            KEY_EXTRA_RATIONALE,
            permissionHelper.shouldShowRationale
        )
    }

    override fun onBackPressed() {
        // finishAffinity closes this activity and the ones below it in the task with the same
        // affinity, not just this screen.
        this.lifecycleScope.launch {
            finishAffinity()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // With web history, Back steps the WebView back and consumes the key; otherwise default
        // handling eventually reaches onBackPressed.
        return if (keyCode == KeyEvent.KEYCODE_BACK && (findViewById<WebView>(R.id.web_view)).canGoBack()) {
            (findViewById<WebView>(R.id.web_view)).goBack()
            true
        } else super.onKeyDown(keyCode, event)
    }
}
