/*
 * Sets up a slot-machine game screen. onCreate inflates the layout, then, once the lifecycle
 * reaches created, casts the activity to GA and takes from it the image resources, text color, bet
 * list, hideLineTask and the cycleLines and spin calls. It uses these to fill and wire the views.
 * Buttons route to listener objects built around the same GA instance. Back press closes the whole
 * task affinity instead of going back one screen.
 */
package app.base

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.feedback.BackButtonListener
import app.feedback.ButtonClickListener
import app.feedback.LayoutIds
import app.feedback.SoundClickListener
import app.feedback.StringResources
import app.feedback.TouchBlocker
import app.feedback.ViewIds as ResourceIds
import com.caishen.game.GA
import com.slot.common.SlotView
import kotlinx.coroutines.launch

/**
 * Subclasses must be GA, because onCreate casts this to it and any other subclass fails with
 * ClassCastException.
 */
abstract class BaseGameActivity : AppCompatActivity() {
    /**
     * Built only on first access, from the application context rather than the activity.
     */
    private val puzzleReference by lazy { PuzzleReference(applicationContext) }
    override fun onBackPressed() {
        // super.onBackPressed is not called, so default back handling is replaced. finishAffinity
        // closes this activity and those below it in the task with the same affinity.
        lifecycleScope.launch { finishAffinity() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.a_g)
        // setContentView must run first, because every findViewById below searches that layout.
        // The block waits until the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            (this@BaseGameActivity as GA).apply {

                findViewById<ImageView>(ResourceIds.bg).setImageResource(backgroundRes)
                findViewById<ImageView>(ResourceIds.bg_slots).setImageResource(slotsBackgroundRes)
                findViewById<ImageView>(ResourceIds.iv_close).setImageResource(closeButtonRes)
                findViewById<ImageView>(ResourceIds.btn_clear).setImageResource(clearButtonRes)
                findViewById<ImageView>(ResourceIds.btn_coin).setImageResource(coinButtonRes)
                findViewById<ImageView>(ResourceIds.btn_lines).setImageResource(linesButtonRes)
                findViewById<ImageView>(ResourceIds.btn_max).setImageResource(maxButtonRes)
                findViewById<ImageView>(ResourceIds.btn_play).setImageResource(playButtonRes)
                findViewById<ImageView>(ResourceIds.img_slots_bar).setImageResource(slotsBarRes)
                // The on-screen close button uses its own listener, separate from onBackPressed.
                findViewById<ImageView>(ResourceIds.iv_close).setOnClickListener(
                    BackButtonListener(this@apply)
                )

                findViewById<ImageView>(ResourceIds.btn_lines).setOnClickListener(
                    ButtonClickListener(0, this@apply)
                )
                findViewById<ImageView>(ResourceIds.btn_coin).setOnClickListener(
                    ButtonClickListener(1, this@apply)
                )
                findViewById<ImageView>(ResourceIds.btn_max).setOnClickListener(
                    ButtonClickListener(2, this@apply)
                )
                findViewById<ImageView>(ResourceIds.btn_clear).setOnClickListener(
                    SoundClickListener(this@apply)
                )
                findViewById<ImageView>(ResourceIds.btn_play).setOnClickListener(
                    ButtonClickListener(3, this@apply)
                )

                listOf(
                    findViewById<TextView>(ResourceIds.tv_clear),
                    findViewById<TextView>(ResourceIds.tv_play),
                    findViewById<TextView>(ResourceIds.tv_max),
                    findViewById<TextView>(ResourceIds.tv_lines),
                    findViewById<TextView>(ResourceIds.tv_coin),
                ).forEach {
                    // textColor is a color resource id, resolved here to an actual color.
                    it.setTextColor(ContextCompat.getColor(this@apply, textColor))
                }

                // bets must not be empty: first() here and max() below both throw
                // NoSuchElementException on an empty list. For example, bets [1, 5, 10] makes the
                // coin label "1" and formats pt_max with "10".
                multiplier = bets.first()
                findViewById<TextView>(ResourceIds.tv_coin).text = multiplier.toString()
                findViewById<TextView>(ResourceIds.tv_clear).text = getString(StringResources.win)
                findViewById<TextView>(ResourceIds.tv_max).text = getString(StringResources.pt_max, bets.max().toString())
                // Runs only after the labels above are set.
                cycleLines()

                listOf(
                    findViewById<SlotView>(ResourceIds.slot_1),
                    findViewById<SlotView>(ResourceIds.slot_2),
                    findViewById<SlotView>(ResourceIds.slot_3),
                    findViewById<SlotView>(ResourceIds.slot_4),
                    findViewById<SlotView>(ResourceIds.slot_5),
                ).forEach {
                    // All five reels share the single TouchBlocker instance as their touch
                    // listener.
                    it.setOnTouchListener(TouchBlocker.INSTANCE)
                }

                // Setup runs spin(false) once. view_line's queue then runs hideLineTask 500 ms
                // later.
                spin(false)
                findViewById<ImageView>(ResourceIds.view_line)
                    .postDelayed(hideLineTask, 500)
            }
        }
    }

    companion object {

    }
}
