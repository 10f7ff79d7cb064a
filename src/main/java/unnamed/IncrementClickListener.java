/*
 * Click listener that asks the activity to shift its date forward by one day through shiftDays(1).
 */
package unnamed;

import android.view.View;

import eir.synaxarion.AbstractKalActivity;

public final class IncrementClickListener implements View.OnClickListener {
    final AbstractKalActivity activity;

    public IncrementClickListener(AbstractKalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View button) {
        this.activity.shiftDays(1);
    }
}
