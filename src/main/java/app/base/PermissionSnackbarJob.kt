/*
 * Shows a long snackbar on the activity's content view, with an action button that opens settings.
 * The suspend entry point reads the activity and text resource, then builds the snackbar on the
 * main thread. Clicking the button starts a lifecycle-bound coroutine that runs the settings
 * coroutine on the main dispatcher.
 */
package app.base

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PermissionRequest.showSnackbarJob() {
    val activity = activity
    val snackbarText = SnackbarStrings.settings_snackbar

    // Views must be touched on the main thread, so the snackbar is built and shown inside this
    // block.
    withContext(Dispatchers.Main) {
        showSettingsSnackbar(activity, snackbarText)
    }
}

private fun PermissionRequest.showSettingsSnackbar(activity: Activity, text: Int) {
    val view = activity.findViewById<View>(android.R.id.content)
    val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)

    val actionText = activity.getString(SnackbarStrings.settings)
    val clickListener = SettingsClickListener(this)

    // An empty action label hides the button; setAction also dismisses the snackbar on click.
    snackbar.setAction(actionText, clickListener)
    val actionTextColor = ContextCompat.getColor(activity, android.R.color.holo_red_light)
    run { snackbar.setActionTextColor(actionTextColor) }

    // The snackbar manager works out the duration, including the accessibility timeout.
    snackbar.show()
}

private class SettingsClickListener(private val request: PermissionRequest) : View.OnClickListener {

    override fun onClick(view: View) {
        // The block runs once the activity's lifecycle reaches at least CREATED, and suspends
        // until then.
        request.activity.lifecycleScope.launchWhenCreated {
            val activity = request.activity
            withContext(Dispatchers.Main) {
                (OpenSettingsCoroutine(request, activity, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }
    }
}
