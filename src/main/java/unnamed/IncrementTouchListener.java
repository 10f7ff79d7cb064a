/*
 * Ends auto-increment when the finger lifts. On ACTION_UP it clears autoIncrement, so the pending
 * AutoRepeatRunnable stops reposting.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import eir.synaxarion.YearPicker;

public final class IncrementTouchListener  implements View.OnTouchListener {
    final YearPicker picker;
    public IncrementTouchListener(YearPicker picker) {
        this.picker = picker;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if((event.getAction() == MotionEvent.ACTION_UP) &&
                this.picker.autoIncrement){
            this.picker.autoIncrement = false;
        }
        
        // Returning false lets the touch go on to other listeners.
        return false;
    }
}
