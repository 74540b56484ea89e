/*
 * Handles a click by playing a sound on the activity, then queuing a long toast that shows the
 * current score.
 */
package app.feedback

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SoundClickListener(private val activity: SlotGameActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        SlotGameActivity.getChoose2Sound(activity)
        activity.playSound("choose2.wav")
        // The block suspends until the activity is resumed, so the toast does not appear while the
        // activity is in the background.
        activity.lifecycleScope.launchWhenResumed {
            // Shows the win toast with the current score
            withContext(Dispatchers.Main) {
                Toast.makeText(activity, activity.getString(R.string.win_toast, activity.score),
                    Toast.LENGTH_LONG).show()
            }
        }
    }
}
