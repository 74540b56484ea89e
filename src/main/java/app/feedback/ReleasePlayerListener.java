/*
 * Shared completion callback that releases each MediaPlayer once its clip finishes, so callers
 * need not keep a reference to the player.
 */
package app.feedback;

import android.media.MediaPlayer;

public final class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {
    public static final ReleasePlayerListener INSTANCE = new ReleasePlayerListener();

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
