/*
 * Builds the settings list from R.xml.preferences and gives the item keyed help a
 * ShowDialogClickListener built on this activity. onCreateDialog answers only id 1, with an alert
 * holding the help title and text whose OK button takes a CancelDialogClickListener.
 */
package eir.synaxarion.en.extension.smartwatch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import unnamed.CancelDialogClickListener;
import unnamed.ShowDialogClickListener;

/**
 * The extension's settings screen, which the host opens: one item that shows how to use the
 * extension.
 */
public class MyPreferenceActivity extends PreferenceActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        // findPreference returns null when no item has the key help, and this call then fails.
        findPreference("help").setOnPreferenceClickListener(new ShowDialogClickListener(this));
    }

    @Override
    protected Dialog onCreateDialog(final int id) {
        if (id != 1) {
            return super.onCreateDialog(id);
        }
        return new AlertDialog.Builder(this).setTitle(R.string.help_title).setMessage(R.string.help_text)
                .setPositiveButton(android.R.string.ok, new CancelDialogClickListener(this)).create();
    }
}
