/*
 * Consumes every touch event by returning true, so a view given the shared INSTANCE reacts to no
 * touches.
 */
package app.feedback;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {
    public static final TouchBlocker INSTANCE = new TouchBlocker();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
