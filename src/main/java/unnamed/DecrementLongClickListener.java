/*
 * Starts auto-decrement on a long press. It sets the picker's autoDecrement flag and posts the
 * first AutoRepeatRunnable.
 */
package unnamed;

import android.view.View;

import eir.synaxarion.YearPicker;

public final class DecrementLongClickListener implements View.OnLongClickListener{
    
    final YearPicker picker;
    public DecrementLongClickListener(YearPicker picker) {
        this.picker = picker;
        
    }
    
    @Override
    public final boolean onLongClick(View view) {
        this.picker.autoDecrement = true;
        this.picker.repeatUpdateHandler.post(new AutoRepeatRunnable(picker));
        // Returning false leaves the long click unconsumed.
        return false;
    }
    
}
