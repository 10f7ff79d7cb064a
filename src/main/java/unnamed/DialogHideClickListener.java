/*
 * View click listener that hides the given dialog rather than dismissing it, so the same Dialog
 * object can be shown again later.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import eir.synaxarion.AbstractKalActivity;

public final class DialogHideClickListener implements View.OnClickListener {
    final AbstractKalActivity activity;
    private final Dialog dialog;

    public DialogHideClickListener(AbstractKalActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View button) {
        this.dialog.hide();
    }
}
