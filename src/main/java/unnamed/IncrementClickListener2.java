package unnamed;

import android.view.View;

import eir.synaxarion.YearPicker;

public final class IncrementClickListener2 implements View.OnClickListener{
    final YearPicker picker;
    public IncrementClickListener2(YearPicker picker) {
        this.picker = picker;
    }
    
    @Override
    public final void onClick(View v) {
        this.picker.increment();
    }
}
