package unnamed;

import android.view.View;

import eir.synaxarion.YearPicker;

public final class DecrementClickListener2 implements View.OnClickListener{
    final YearPicker picker;
    public DecrementClickListener2(YearPicker picker) {
        this.picker = picker;
    }
    
    @Override
    public final void onClick(View v) {
        this.picker.decrement();
    }
}
