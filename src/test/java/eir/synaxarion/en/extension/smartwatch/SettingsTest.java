/*
 * Opens the settings screen and clicks its first list item, expecting the help dialog to show.
 * Clicking the dialog's OK button must then close it once the main looper has idled.
 */
package eir.synaxarion.en.extension.smartwatch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void itemShowsTheHelpDialogAndItsButtonClosesIt() {
        MyPreferenceActivity activity = Robolectric.setupActivity(MyPreferenceActivity.class);
        ListView items = activity.getListView();
        // The click passes no view and id 0; position 0 alone selects the item.
        items.performItemClick(null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
