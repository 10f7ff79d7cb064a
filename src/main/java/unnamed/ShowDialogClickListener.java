/*
 * Preference click listener that asks the preference activity to show its dialog with id 1, and
 * returns true to mark the click as handled.
 */
package unnamed;

import android.preference.Preference;

import eir.synaxarion.en.extension.smartwatch.MyPreferenceActivity;

public final class ShowDialogClickListener implements Preference.OnPreferenceClickListener {
    final MyPreferenceActivity activity;

    public ShowDialogClickListener(MyPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.showDialog(1);
        return true;
    }
}
