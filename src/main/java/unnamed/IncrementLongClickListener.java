/*
 * Starts auto-increment on a long press. It sets autoIncrement and posts the first
 * AutoRepeatRunnable, which keeps rescheduling while the flag holds.
 */
package unnamed;

import android.view.View;

import eir.synaxarion.YearPicker;

public final class IncrementLongClickListener implements View.OnLongClickListener{
    
    final YearPicker picker;
    public IncrementLongClickListener(YearPicker picker) {
        this.picker = picker;
    }
    
    @Override
    public final boolean onLongClick(View view) {
        this.picker.autoIncrement = true;
        this.picker.repeatUpdateHandler.post(new AutoRepeatRunnable(picker));
        
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
