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

    withContext(Dispatchers.Main) {
        showSettingsSnackbar(activity, snackbarText)
    }
}

private fun PermissionRequest.showSettingsSnackbar(activity: Activity, text: Int) {
    val view = activity.findViewById<View>(android.R.id.content)
    val mSnackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)

    val text1 = activity.getString(SnackbarStrings.settings)
    val clickListener = SettingsClickListener(this)

    // An empty action label hides the button; setAction also dismisses the snackbar on click.
    mSnackbar.setAction(text1, clickListener)
    val mActionTextColorAlpha = ContextCompat.getColor(activity, android.R.color.holo_red_light)
    run { mSnackbar.setActionTextColor(mActionTextColorAlpha) }

    // The snackbar manager works out the duration, including the accessibility timeout.
    mSnackbar.show()
}

private class SettingsClickListener(private val manager: PermissionRequest) : View.OnClickListener {

    override fun onClick(view: View) {
        manager.activity.lifecycleScope.launchWhenCreated {
            val activity = manager.activity
            withContext(Dispatchers.Main) {
                (OpenSettingsCoroutine(manager, activity, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }
    }
}
