package app.feedback

import android.view.View
import android.widget.Toast
import b.e.a.d.d.n.n
import d.a.f0
import f.o.l_2

class SoundClickListener(private val activity: SlotGameActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.onChoose()
        activity.playSound("choose2.wav")
        l_2.a(activity).j {
            // Shows the win toast with the current score
            n.o(f0.a()) {
                // The score is read when this block runs, not when the click happens, so the toast
                // shows the value at that later time.
                Toast.makeText(activity, activity.getString(R.string.win_toast, activity.score),
                    Toast.LENGTH_LONG).show()
            }
        }
    }
}
