/*
 * Dialog button listener that closes its dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import eir.synaxarion.AbstractKalActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    final AbstractKalActivity activity;

    public DialogDismissListener(AbstractKalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
