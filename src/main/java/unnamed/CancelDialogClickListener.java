/*
 * Dialog button listener that cancels the clicked dialog whatever button was pressed, and keeps a
 * reference to the preference activity.
 */
package unnamed;

import android.content.DialogInterface;

import eir.synaxarion.en.extension.smartwatch.MyPreferenceActivity;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final MyPreferenceActivity activity;

    public CancelDialogClickListener(MyPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
