package app.base

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityManager
import b.e.a.d.d.n.n
import b.e.a.e.g0.o
import b.e.a.e.g0.p
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import d.a.f0
import f.i.f.a
import f.o.l_2

internal suspend fun PermissionManager.showSnackbarJob() {
    val activity = activity
    val snackbarText = SnackbarStrings.settings_snackbar

    n.o(f0.a()) {
        showSettingsSnackbar(activity, snackbarText)
    }
}

private fun PermissionManager.showSettingsSnackbar(activity: Activity, text: Int) {
    val view = activity.findViewById<View>(android.R.id.content)
    val mSnackbar = Snackbar.h(view, text, 0)

    val text1 = activity.getString(SnackbarStrings.settings)
    val clickListener = SettingsClickListener(this)

    val snackbarLayout = mSnackbar.c
    val contentLayout = snackbarLayout.getChildAt(0) as SnackbarContentLayout
    val actionView = contentLayout.actionView
    // An empty action label hides the button and clears its listener. The t flag records whether
    // an action is shown, which getDuration relies on.
    if (TextUtils.isEmpty(text1)) {
        actionView.visibility = View.GONE
        actionView.setOnClickListener(null)
        mSnackbar.t = false
    } else {
        mSnackbar.t = true
        actionView.visibility = View.VISIBLE
        actionView.text = text1
        actionView.setOnClickListener(o(mSnackbar, clickListener))
    }
    val mActionTextColorAlpha = a.c(activity, android.R.color.holo_red_light)
    // This looks up the same action view again from the first child of the layout.
    val actionView1 = (snackbarLayout.getChildAt(0) as SnackbarContentLayout).actionView
    run { actionView1.setTextColor(mActionTextColorAlpha) }

    val manager = p.b()

    // The duration is worked out before taking the lock. Both branches below store this adjusted
    // value.
    val duration = getDuration(mSnackbar)
    val mManagerLock = mSnackbar.n_2
    synchronized(manager.a) {
        if (manager.c(mManagerLock)) {
            manager.c.b = duration
            manager.b.removeCallbacksAndMessages(manager.c)
            manager.g(manager.c)
        } else {
            if (manager.d(mManagerLock)) {
                manager.d.b = duration
            } else {
                manager.d = p.c(duration, mManagerLock)
            }
            if (manager.c == null || !manager.a(manager.c, 4)) {
                manager.c = null
                manager.h()
            }
        }
    }
}

private fun getDuration(snackbar: Snackbar): Int {
    val duration = snackbar.e_4
    // -2 is returned unchanged.
    if (duration != -2) {
        // On API 29 and above, the system-recommended timeout replaces the duration. It covers
        // icons and text, plus controls when an action is shown.
        if (Build.VERSION.SDK_INT >= 29) {
            var flags = AccessibilityManager.FLAG_CONTENT_ICONS or AccessibilityManager.FLAG_CONTENT_TEXT
            if (snackbar.t) {
                flags = flags or AccessibilityManager.FLAG_CONTENT_CONTROLS
            }
            return snackbar.s.getRecommendedTimeoutMillis(
                duration, flags)
        } else {
            // Below API 29, an action shown while touch exploration is on turns the duration into
            // -2.
            if (snackbar.t && snackbar.s.isTouchExplorationEnabled) {
                return -2
            }
        }
        return duration
    }
    return duration
}

private class SettingsClickListener(private val manager: PermissionManager) : View.OnClickListener {

    override fun onClick(view: View) {
        l_2.a(manager.activity).i {
            val activity = manager.activity
            n.o(f0.a()) {
                manager.openSettings(activity)
            }
        }
    }
}
