/*
 * Handles a single tap by stepping the picker down once through decrement, with no auto-repeat.
 */
package unnamed;

import android.view.View;

import eir.synaxarion.YearPicker;

public final class YearDecrementClickListener implements View.OnClickListener{
    final YearPicker picker;
    public YearDecrementClickListener(YearPicker picker) {
        this.picker = picker;
    }
    
    @Override
    public final void onClick(View v) {
        this.picker.decrement();
    }
}
