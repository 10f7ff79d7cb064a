package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import eir.synaxarion.AbstractKalActivity;

/**
 * A fling to the left shows the next day, a fling to the right the previous one.
 */
public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final AbstractKalActivity activity;

    public SwipeGestureListener(AbstractKalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        // Flings no more horizontal than vertical, ties included, are left to other handlers.
        if (Math.abs(velocityX) <= Math.abs(velocityY)) {
            return false;
        }
        // A negative velocityX is a leftward fling, which moves to the next day.
        this.activity.shiftDays(velocityX < 0 ? 1 : -1);
        return true;
    }
}
