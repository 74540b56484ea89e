/*
 * Runs a five-reel slot screen. cycleLines rotates the chosen line from 1 to 2 to 3 and back, and
 * briefly flashes an indicator at a matching position. spin reloads each reel with shuffled
 * symbols from the GA subclass and starts the reels 100 ms apart; when scoring, it posts
 * resultTask to settle score a second later. SpinTask reads and writes score, lines and multiplier
 * on the UI thread through View.postDelayed. playSound plays asset clips on one-shot MediaPlayers,
 * and findCachedView memoizes view lookups.
 */
package app.feedback;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.base.BaseGameActivity;

import com.caishen.game.GA;
import com.slot.common.SlotView;

import java.io.IOException;
import java.util.HashMap;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SlotGameActivity extends BaseGameActivity {

    public static final Companion companion = new Companion(null);
    /**
     * Created lazily by findCachedView; it maps a view id to the View found for it.
     */
    public HashMap viewCache;
    /**
     * Running total shown in tv_play. SpinTask adds winnings and subtracts losses, and clamps it
     * at 0.
     */
    public float score;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Five stake steps. multiplier starts at the first one, 0.05, and scales both wins and losses
     * in SpinTask.
     */
    public final float[] bets = {0.05f, 0.1f, 0.15f, 0.2f, 0.25f};
    /**
     * Holds 1, 2 or 3. It sets the indicator position here and chooses which reel row SpinTask
     * scores.
     */
    public int lines = 1;
    public float multiplier = ArraysKt.first(this.bets);
    /**
     * Each task is kept as a single instance so that removeCallbacks can cancel a pending post
     * before the same task is posted again.
     */
    public final Runnable hideLineTask = new SpinTask(1, this);
    public final Runnable resultTask = new SpinTask(0, this);

    public final void cycleLines() {
        this.lines = this.lines == 1 ? 2 : (this.lines == 2 ? 3 : 1);
        ImageView imageView = (ImageView) findCachedView(ViewIds.view_line);
        Intrinsics.checkNotNullExpressionValue(imageView, "view_line");
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The bias can only be set when the indicator sits in a ConstraintLayout. Otherwise its
        // position stays as it is, but the label and the flash below still update.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintSet constraints = new ConstraintSet();
            constraints.clone((ConstraintLayout) findCachedView(ViewIds.cl_root));
            int count = this.lines;
            // Maps the line to a horizontal bias: 1 gives 0.15, 2 gives 0.5 and 3 gives 0.85.
            float position = count != 1 ? count != 2 ? 0.85f : 0.5f : 0.15f;
            int lineId = ViewIds.view_line;
            constraints.setHorizontalBias(lineId, position);
            ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(ViewIds.cl_root);
            constraints.applyTo(constraintLayout);
            constraintLayout.setConstraintSet(null);
            constraintLayout.requestLayout();
        }
        TextView textView = (TextView) findCachedView(ViewIds.tv_lines);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_lines");
        textView.setText(String.valueOf(this.lines));
        ((ImageView) findCachedView(ViewIds.view_line)).removeCallbacks(this.hideLineTask);
        // Because the pending hide task was just removed, rapid taps restart the 500 ms window
        // instead of an older post hiding the indicator early.
        ImageView imageView2 = (ImageView) findCachedView(ViewIds.view_line);
        Intrinsics.checkNotNullExpressionValue(imageView2, "view_line");
        // The hide task posted below sets it back to GONE.
        imageView2.setVisibility(View.VISIBLE);
        ((ImageView) findCachedView(ViewIds.view_line)).postDelayed(this.hideLineTask, 500);
    }

    /**
     * With scoreResult true, the play button stays disabled until resultTask settles the score;
     * otherwise it is re-enabled at once.
     */
    public final void spin(boolean scoreResult) {
        ImageView imageView = (ImageView) findCachedView(ViewIds.btn_play);
        Intrinsics.checkNotNullExpressionValue(imageView, "btn_play");
        imageView.setEnabled(false);
        for (SlotView slotView : CollectionsKt.listOf(new SlotView[]{(SlotView) findCachedView(ViewIds.slot_1), (SlotView) findCachedView(ViewIds.slot_2), (SlotView) findCachedView(ViewIds.slot_3), (SlotView) findCachedView(ViewIds.slot_4), (SlotView) findCachedView(ViewIds.slot_5)})) {
            slotView.jumpTo(0);
        }
        for (SlotView slotView : CollectionsKt.listOf(new SlotView[]{(SlotView) findCachedView(ViewIds.slot_1), (SlotView) findCachedView(ViewIds.slot_2), (SlotView) findCachedView(ViewIds.slot_3), (SlotView) findCachedView(ViewIds.slot_4), (SlotView) findCachedView(ViewIds.slot_5)})) {
            Intrinsics.checkNotNullExpressionValue(slotView, "it");
            GA ga = (GA) this;
            slotView.setBackgroundResource(ga.slotBackground);
            // Requires this activity to be a GA, or the cast throws ClassCastException. Each reel
            // gets nine separately shuffled copies of ga.symbols joined end to end, so with 6
            // symbols a reel holds 54 entries and each symbol appears nine times.
            slotView.setSymbols(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.shuffled(ga.symbols), CollectionsKt.shuffled(ga.symbols)), CollectionsKt.shuffled(ga.symbols)), CollectionsKt.shuffled(ga.symbols)), CollectionsKt.shuffled(ga.symbols)), CollectionsKt.shuffled(ga.symbols)), CollectionsKt.shuffled(ga.symbols)), CollectionsKt.shuffled(ga.symbols)), CollectionsKt.shuffled(ga.symbols)));
        }
        // The delays go 0, 100, 200, 300 and 400 ms, so the five reels start one after another.
        int delay = 0;
        for (SlotView slotView : CollectionsKt.listOf(new SlotView[]{(SlotView) findCachedView(ViewIds.slot_1), (SlotView) findCachedView(ViewIds.slot_2), (SlotView) findCachedView(ViewIds.slot_3), (SlotView) findCachedView(ViewIds.slot_4), (SlotView) findCachedView(ViewIds.slot_5)})) {
            slotView.postDelayed(slotView.spinRunnable, delay);
            delay += 100;
        }
        // Cancelling any pending resultTask before posting it again leaves one scoring pass per
        // spin, 1000 ms out, which is after the last reel's 400 ms start delay.
        if (scoreResult) {
            ((TextView) findCachedView(ViewIds.tv_play)).removeCallbacks(this.resultTask);
            ((TextView) findCachedView(ViewIds.tv_play)).postDelayed(this.resultTask, 1000);
            // Each call builds its own MediaPlayer, so these two clips play over each other; the
            // scoring pass plays success or fail once the outcome is known.
            playSound("choose1.wav");
            playSound("choose2.wav");
        } else {
            ImageView imageView2 = (ImageView) findCachedView(ViewIds.btn_play);
            Intrinsics.checkNotNullExpressionValue(imageView2, "btn_play");
            imageView2.setEnabled(true);
        }
        TextView textView = (TextView) findCachedView(ViewIds.tv_play);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_play");
        // Shows the score before this spin is settled; SpinTask rewrites the same text after
        // scoring.
        textView.setText(getString(StringResources.score, Float.valueOf(this.score)));
    }

    public static final BaseGameActivity.Companion getBaseCompanion() {
        return BaseGameActivity.Companion;
    }

    /**
     * Cancels both pending tasks so that neither touches views nor plays sounds after the activity
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        ((TextView) findCachedView(ViewIds.tv_play)).removeCallbacks(this.resultTask);
        ((ImageView) findCachedView(ViewIds.view_line)).removeCallbacks(this.hideLineTask);
        super.onDestroy();
    }

    /**
     * Plays an asset clip once at half volume. Only IOException is caught, so a missing asset or a
     * failed prepare stays silent and releases the player if one was created; other exceptions
     * propagate.
     */
    public final void playSound(String name) {
        MediaPlayer mediaPlayer = null;
        try {
            AssetManager assets = getAssets();
            Intrinsics.checkNotNullExpressionValue(assets, "this.assets");
            AssetFileDescriptor descriptor = assets.openFd(name);
            Intrinsics.checkNotNullExpressionValue(descriptor, "am.openFd(name)");
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            } finally {
                // The player keeps its own copy of the descriptor once setDataSource returns.
                descriptor.close();
            }
            mediaPlayer.prepare();
            mediaPlayer.setVolume(0.5f, 0.5f);
            mediaPlayer.start();
            // Each player releases itself when its clip ends, so overlapping calls need no
            // tracking.
            mediaPlayer.setOnCompletionListener(ReleasePlayerListener.INSTANCE);
            mediaPlayer.setLooping(false);
        }catch (IOException e) {
            //如果音频文件不存在，会抛出 IOException，此处捕获异常避免应用程序崩溃
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
    }
    public static final String getChoose1Sound(SlotGameActivity activity) {
        return "choose1.wav";
    }

    public static final String getChoose2Sound(SlotGameActivity activity) {
        return "choose2.wav";
    }

    /**
     * A lookup that returns null stores null, which reads back as a miss, so that id is searched
     * again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

}
