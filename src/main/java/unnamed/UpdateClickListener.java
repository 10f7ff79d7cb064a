/*
 * Click listener that calls the activity's showToday on every click.
 */
package unnamed;

import android.view.View;

import eir.synaxarion.AbstractKalActivity;

public final class UpdateClickListener implements View.OnClickListener {
    final AbstractKalActivity activity;

    public UpdateClickListener(AbstractKalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View button) {
        this.activity.showToday();
    }
}
