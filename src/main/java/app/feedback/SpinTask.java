/*
 * A Runnable posted by SlotGameActivity whose type sets its job. Type 0 settles a finished spin:
 * it reads one symbol from each of the five reels, groups equal symbols, then either charges a
 * loss or pays factorial-based winnings into the activity's score. Type 1 hides the line
 * indicator. It reads and writes the activity's fields directly and relies on View.postDelayed to
 * run it on the UI thread.
 */
package app.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.slot.common.SlotView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SpinTask implements Runnable {
    @Override
    public final void run() {
        if (this.type == 0) {
            // Scores the finished spin: repeated symbols on the chosen line win, otherwise the bet is lost
            Iterable slots = CollectionsKt.listOf(new SlotView[]{(SlotView) this.activity.findCachedView(ViewIds.slot_1), (SlotView) this.activity.findCachedView(ViewIds.slot_2), (SlotView) this.activity.findCachedView(ViewIds.slot_3), (SlotView) this.activity.findCachedView(ViewIds.slot_4), (SlotView) this.activity.findCachedView(ViewIds.slot_5)});
            ArrayList symbols = new ArrayList(CollectionsKt.collectionSizeOrDefault(slots, 10));
            for (SlotView slotView : (Iterable<SlotView>) slots) {
                int lines = this.activity.lines;
                symbols.add(Integer.valueOf(lines != 1 ? lines != 2 ? slotView.getLastButTwoElement() : slotView.getLastButOneElement() : slotView.getLastElement()));
            }
            // Groups equal symbols in first-seen order. For example, reels showing 3, 3, 5, 3, 7
            // give groups of sizes 3, 1 and 1, so counts is [3, 1, 1] and repeats keeps [3].
            LinkedHashMap groups = new LinkedHashMap();
            for (Object symbol : symbols) {
                int intValue = ((Number) symbol).intValue();
                Object group = groups.get(Integer.valueOf(intValue));
                if (group == null) {
                    group = new ArrayList();
                    groups.put(Integer.valueOf(intValue), group);
                }
                ((List) group).add(symbol);
            }
            ArrayList counts = new ArrayList(groups.size());
            for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                counts.add(Integer.valueOf(((List) entry.getValue()).size()));
            }
            ArrayList repeats = new ArrayList();
            for (Object count : counts) {
                if (((Number) count).intValue() > 1) {
                    repeats.add(count);
                }
            }
            // When no symbol appears twice, the loss is 5 × multiplier, which is 0.25 at 0.05, and
            // the score is clamped at 0.
            if (repeats.isEmpty()) {
                this.activity.score -= 5 * this.activity.multiplier;
                if (this.activity.score < 0.0f) {
                    this.activity.score = 0.0f;
                }
                this.activity.playSound("fail.wav");
            } else {
                float previousScore = this.activity.score;
                // Each group of n equal symbols pays n! times the multiplier
                ArrayList factorials = new ArrayList(CollectionsKt.collectionSizeOrDefault(repeats, 10));
                // With repeats [3], 3! = 6 pays 0.3 at 0.05. Two pairs [2, 2] pay 0.2, and five of
                // a kind pays 120 × 0.05 = 6.0. n is at most 5, so the int factorial cannot
                // overflow.
                for (Object count : repeats) {
                    int n = ((Number) count).intValue();
                    int factorial = 1;
                    for (int k = 1; k <= n; k++) {
                        factorial *= k;
                    }
                    factorials.add(Integer.valueOf(factorial));
                }
                ArrayList wins = new ArrayList(CollectionsKt.collectionSizeOrDefault(factorials, 10));
                for (Object factorial : factorials) {
                    wins.add(Float.valueOf(((Number) factorial).intValue() * this.activity.multiplier));
                }
                float sum = 0.0f;
                for (Object win : wins) {
                    sum += ((Number) win).floatValue();
                }
                this.activity.score = previousScore + sum;
                this.activity.playSound("success.wav");
            }
            ((ImageView) this.activity.findCachedView(ViewIds.btn_play)).setEnabled(true);
            TextView textView = (TextView) this.activity.findCachedView(ViewIds.tv_play);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_play");
            // Writes the settled score into tv_play with the same StringResources.score format
            // that spin used before settling.
            textView.setText(this.activity.getString(StringResources.score, this.activity.score));
        } else if (this.type == 1) {
            // Hides the line indicator again
            ImageView imageView = (ImageView) this.activity.findCachedView(ViewIds.view_line);
            // GONE also gives up the indicator's layout space.
            imageView.setVisibility(View.GONE);
        } else {
            // Any type other than 0 or 1 throws NullPointerException.
            throw null;
        }
    }

    /**
     * 0 scores a spin and 1 hides the line indicator; the value is fixed at construction.
     */
    public final int type;
    public final SlotGameActivity activity;

    public SpinTask(int type, SlotGameActivity activity) {
        this.type = type;
        this.activity = activity;
    }

}
