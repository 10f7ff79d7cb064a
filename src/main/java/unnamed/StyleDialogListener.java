/*
 * Handles the choice in the style dialog, where item 0 means old style and any other item means
 * new style. It saves the flag under "old_style", clears the activity's cache, shows today, closes
 * the dialog and broadcasts STYLE_CHANGED. The commit call writes the preference synchronously
 * before these later steps run.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;

import eir.synaxarion.AbstractKalActivity;

public final class StyleDialogListener implements DialogInterface.OnClickListener {
    final AbstractKalActivity activity;

    public StyleDialogListener(AbstractKalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.oldStyle = which == 0;
        PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putBoolean("old_style", this.activity.oldStyle).commit();
        AbstractKalActivity.resetCache();
        this.activity.showToday();
        dialog.dismiss();
        Intent intent = new Intent("eir.synaxarion.STYLE_CHANGED");
        this.activity.sendBroadcast(intent);
    }
}
