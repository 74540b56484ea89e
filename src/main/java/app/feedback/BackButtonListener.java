/*
 * Click handler for a back button: it plays the choose2.wav clip through the given activity's
 * playSound, then calls that activity's onBackPressed.
 */
package app.feedback;

import android.view.View;

public final class BackButtonListener implements View.OnClickListener {
    public final SlotGameActivity activity;

    public BackButtonListener(SlotGameActivity slotGameActivity) {
        this.activity = slotGameActivity;
    }

    @Override
    public final void onClick(View view) {
        SlotGameActivity.getChoose2Sound(this.activity);
        this.activity.playSound("choose2.wav");
        this.activity.onBackPressed();
    }
}
