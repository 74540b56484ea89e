/*
 * Runs TrackWebEventsJob for the link on the IO dispatcher with the user repository, then opens
 * the link's string with NavigateToBrowserJob on the main thread; the receiver must also be an SA.
 */
package app.base

import android.net.Uri
import app.nav.NavigateToBrowserJob
import com.caishen.game.SA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseActivity.showWebViewCoroutine(link: Uri) {
    withContext(Dispatchers.IO) { (TrackWebEventsJob(this@showWebViewCoroutine.userRepository.value, link, null) as suspend CoroutineScope.() -> Unit)(this) }
    val text = link.toString()
    withContext(Dispatchers.Main) { (NavigateToBrowserJob(this@showWebViewCoroutine as SA, text, null) as suspend CoroutineScope.() -> Unit)(this) }
}
