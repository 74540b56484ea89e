/*
 * Shows a long toast of a string resource on the request's activity once its lifecycle is at least
 * created. The returned Job can cancel it before it runs.
 */
package app.base

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ShowToastCoroutine(private val request: PermissionRequest, private val toastResId: Int) {

    fun show(): Job = request.activity.lifecycleScope.launchWhenCreated {
        withContext(Dispatchers.Main) {
            Toast.makeText(
                request.activity, request.activity.getString(toastResId),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
