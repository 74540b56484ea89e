package app.feedback;

import android.view.View;
import android.widget.TextView;

import kotlin.collections.ArraysKt;

/**
 * The game's buttons by index: lines 0, coin 1, max 2 and play 3. Coin and max set the bet that
 * the next score is multiplied by.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int index;
    public final SlotGameActivity activity;

    public ButtonClickListener(int index, SlotGameActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SlotGameActivity.getChoose1Sound(this.activity);
        this.activity.playSound("choose1.wav");
        float[] bets = this.activity.bets;
        if (this.index == 0) {
            this.activity.cycleLines();
        } else if (this.index == 1) {
            // The bet after the current one, back to the first after the last
            int next = 0;
            for (int i = 0; i < bets.length; i++) {
                if (bets[i] == this.activity.multiplier) {
                    next = (i + 1) % bets.length;
                }
            }
            setMultiplier(bets[next]);
        } else if (this.index == 2) {
            setMultiplier(ArraysKt.maxOrThrow(bets));
        } else if (this.index == 3) {
            this.activity.spin(true);
        }
    }

    private void setMultiplier(float bet) {
        this.activity.multiplier = bet;
        ((TextView) this.activity.findCachedView(ViewIds.tv_coin)).setText(String.valueOf(bet));
    }
}
