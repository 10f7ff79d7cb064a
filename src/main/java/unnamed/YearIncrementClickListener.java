/*
 * Handles a single tap by stepping the picker up once through increment, with no auto-repeat.
 */
package unnamed;

import android.view.View;

import eir.synaxarion.YearPicker;

public final class YearIncrementClickListener implements View.OnClickListener{
    final YearPicker picker;
    public YearIncrementClickListener(YearPicker picker) {
        this.picker = picker;
    }
    
    @Override
    public final void onClick(View v) {
        this.picker.increment();
    }
}
