package app.base

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ShowToastCoroutine(private val serviceHolder: PermissionRequest, private val toastResId: Int) {

    /**
     * Returns the Job so the caller can cancel the toast before the activity reaches CREATED.
     */
    fun show(): Job = serviceHolder.activity.lifecycleScope.launchWhenCreated {
        withContext(Dispatchers.Main) {
            Toast.makeText(
                serviceHolder.activity, serviceHolder.activity.getString(toastResId),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
