/*
 * Plain stand-in of the watch vendor's host app, for tests and examples only: its registration
 * provider with one display for each watch, the intents that it sends the extension (through the
 * extension's receiver, then its service) and the broadcasts that it gets back.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;

import eir.synaxarion.en.extension.smartwatch.ExtensionReceiver;
import eir.synaxarion.en.extension.smartwatch.SynaxarionExtensionService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUri;

public final class Host {
    /** The host packages of the first and the second watch. */
    public static final String FIRST = "example.host.watch", SECOND = "example.host.watch2";

    public final Application application = RuntimeEnvironment.getApplication();
    public final HostRegistrationProvider provider =
            Robolectric.setupContentProvider(HostRegistrationProvider.class, "com.sonyericsson.extras.liveware.aef.registration");
    public final SynaxarionExtensionService service;
    private int startId;
    private int read;

    public Host() {
        addDisplay(FIRST, 128, 128);
        addDisplay(SECOND, 220, 176);
        service = Robolectric.buildService(SynaxarionExtensionService.class).create().get();
    }

    public void addDisplay(final String hostPackage, final int width, final int height) {
        final ContentValues values = new ContentValues();
        values.put("hostAppPackageName", hostPackage);
        values.put("width", width);
        values.put("height", height);
        provider.insert(DisplayUri.displayUri, values);
    }

    /** Sends an intent from the given host; extras are pairs of a name and an int or long value. */
    public void send(final String action, final String hostPackage, final Object... extras) {
        final Intent intent = new Intent(action).putExtra("aha_package_name", hostPackage);
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Long) {
                intent.putExtra((String) extras[k], (Long) extras[k + 1]);
            } else {
                intent.putExtra((String) extras[k], (Integer) extras[k + 1]);
            }
        }
        deliver(intent);
    }

    /** Hands an intent, as the system would, to the extension's receiver and then to its service. */
    public void deliver(final Intent intent) {
        new ExtensionReceiver().onReceive(application, intent);
        service.onStartCommand(shadowOf(application).getNextStartedService(), 0, ++startId);
    }

    /** The broadcasts that the extension sent since the last call. */
    public List<Intent> received() {
        final List<Intent> all = shadowOf(application).getBroadcastIntents();
        final List<Intent> news = new ArrayList<Intent>(all.subList(read, all.size()));
        read = all.size();
        return news;
    }
}
