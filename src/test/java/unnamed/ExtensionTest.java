package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import com.sonyericsson.extras.liveware.extension.util.ExtensionService;

import eir.synaxarion.en.extension.smartwatch.MyPreferenceActivity;
import eir.synaxarion.en.extension.smartwatch.R;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The extension's registration and start, through its receiver and service as the host reaches them. */
@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {
    private final Host host = new Host();

    @Test
    public void registrationWritesTheExtensionAndItsSupportedDisplays() {
        // The tablet display joins the two watch displays; the two-row asserts below need the
        // extension to decline it, leaving the rows in the order the displays were inserted.
        host.addDisplay("example.host.tablet", 800, 480);
        host.send(ExtensionService.REGISTER_REQUEST, null);

        List<ContentValues> extensions = host.provider.rows(ExtensionsUri.extensionsUri);
        assertEquals(1, extensions.size());
        ContentValues extension = extensions.get(0);
        assertEquals("English Synaxarion", extension.getAsString("name"));
        assertEquals("android.resource://eir.synaxarion.en.extension.smartwatch/" + R.drawable.icon, extension.getAsString("extensionIconUri"));
        assertEquals(MyPreferenceActivity.class.getName(), extension.getAsString("configurationActivity"));
        for (android.net.Uri table : new android.net.Uri[] { RegistrationsUri.registrationsUri, WidgetRegistrationUri.widgetRegistrationUri }) {
            List<ContentValues> rows = host.provider.rows(table);
            assertEquals(2, rows.size());
            assertEquals(Host.FIRST, rows.get(0).getAsString("hostAppPackageName"));
            assertEquals(Host.SECOND, rows.get(1).getAsString("hostAppPackageName"));
            // The provider numbers _id from 1 in each table, and the service stores the id parsed
            // from the extension insert, so both sides are 1 here.
            assertEquals(extension.getAsLong("_id"), rows.get(1).getAsLong("extensionId"));
        }
    }

    @Test
    public void hostIntentReachesTheControlOfItsHost() {
        host.send(ExtensionService.CONTROL + "START", Host.FIRST);
        host.send(ExtensionService.CONTROL + "START", Host.SECOND);
        List<android.content.Intent> sent = host.received();
        // The first watch gets one drawn image, the second its layout first.
        assertEquals(ExtensionService.CONTROL + "SHOW_BITMAP", sent.get(0).getAction());
        assertEquals(Host.FIRST, sent.get(0).getPackage());
        assertEquals(ExtensionService.CONTROL + "SHOW_LAYOUT", sent.get(1).getAction());
        assertEquals(Host.SECOND, sent.get(1).getPackage());
    }
}
