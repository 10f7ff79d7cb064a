/*
 * Drives the extension through the Host helper in a fixed order: registration first, then the
 * first watch's control, the second watch's control, the widget, and last the settings activity.
 * Each phase sends its intents with host.send and then passes host.received() to report, which
 * prints one line per intent and saves any image bytes under folder. The images counter is shared
 * by every report call, so file names number the images in the order they were reported, across
 * all phases. print and screenshot come from PhoneAppExample.
 */
package examples;

import static examples.PhoneAppExample.print;
import static examples.PhoneAppExample.screenshot;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sonyericsson.extras.liveware.extension.util.ExtensionService;

import eir.synaxarion.en.extension.smartwatch.MyPreferenceActivity;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import unnamed.ExtensionsUri;
import unnamed.RegistrationsUri;
import unnamed.WidgetRegistrationUri;

/**
 * Does the host's part under Robolectric: registers the extension with one display of each watch,
 * starts each control and the widget, sends a swipe and a tap, prints the rows written and what
 * the extension sends back, and writes the images sent back to target/host-example/. Then it opens
 * the extension's settings screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostExample {
    /**
     * Action prefixes; each send joins one with a suffix such as START or TOUCH to form the action
     * string.
     */
    private static final String CONTROL = ExtensionService.CONTROL, WIDGET = ExtensionService.WIDGET;
    private final File folder = new File("target/host-example");
    /**
     * Count of images saved so far; report increments it before naming a file, so the first one is
     * image-1.png.
     */
    private int images;

    @Test
    public void run() throws Exception {
        // Creates target/host-example if absent; report and screenshot write into it, and
        // FileOutputStream fails when the parent folder is missing.
        folder.mkdirs();
        Host host = new Host();
        // Registration goes first, with no watch as target; the three loops then print what it
        // left in the extensions, registrations and widget_registration tables, one line per row.
        host.send(ExtensionService.REGISTER_REQUEST, null);
        for (ContentValues row : host.provider.rows(ExtensionsUri.extensionsUri)) System.out.println("extensions: " + row);
        for (ContentValues row : host.provider.rows(RegistrationsUri.registrationsUri)) System.out.println("registrations: " + row);
        for (ContentValues row : host.provider.rows(WidgetRegistrationUri.widgetRegistrationUri)) System.out.println("widget_registration: " + row);

        System.out.println("\n== First watch: start, swipe, tap");
        host.send(CONTROL + "START", Host.FIRST);
        host.send(CONTROL + "NAVIGATE", Host.FIRST, "navigation_action", 2);
        // A pair of touch events on the first watch, actions 0 and 1, stamped 200 ms apart (1000,
        // then 1200).
        host.send(CONTROL + "TOUCH", Host.FIRST, "touch_action", 0, "time_stamp", 1000L);
        host.send(CONTROL + "TOUCH", Host.FIRST, "touch_action", 1, "time_stamp", 1200L);
        report(host.received());

        System.out.println("\n== Second watch: start, list items, swipe");
        host.send(CONTROL + "START", Host.SECOND);
        List<Intent> sent = host.received();
        report(sent);
        // Takes list_count from the first intent of the second watch's start that carries it; if
        // none does, get() throws NoSuchElementException and the run stops.
        int count = sent.stream().filter(i -> i.hasExtra("list_count")).findFirst().get().getIntExtra("list_count", 0);
        // Requests each list item by position, 0 to count - 1, against the listView layout; a
        // count of 0 requests none.
        for (int k = 0; k < count; k++) {
            host.send(CONTROL + "LIST_ITEM_REQUEST", Host.SECOND, "layout_reference", eir.synaxarion.en.extension.smartwatch.R.id.listView,
                    "list_item_position", k);
        }
        host.send(CONTROL + "NAVIGATE", Host.SECOND, "navigation_action", 2);
        report(host.received());

        System.out.println("\n== Widget: start, tap");
        host.send(WIDGET + "START", Host.FIRST);
        host.send(WIDGET + "TOUCH", Host.FIRST, "touch_type", 0, "x", 20, "y", 20);
        report(host.received());

        System.out.println("\n== Settings screen");
        Activity settings = Robolectric.setupActivity(MyPreferenceActivity.class);
        View screen = settings.getWindow().getDecorView();
        print(screen);
        screenshot(screen, new File(folder, "settings.png"));
    }

    /**
     * Prints one line per intent: the action's last segment and the target package, then whichever
     * image file, image URI, list count or layout text the intent carries.
     */
    private void report(List<Intent> intents) throws Exception {
        for (Intent intent : intents) {
            // Keeps only the text after the last dot of the action, e.g. action a.b.C for package
            // pkg prints "C to pkg"; a missing package prints as null.
            String line = intent.getAction().replaceFirst(".*\\.", "") + " to " + intent.getPackage();
            // Looks for image_data first, else widget_image_data; getByteArrayExtra gives null
            // when the extra is absent, so png is null for intents with neither.
            byte[] png = intent.hasExtra("image_data") ? intent.getByteArrayExtra("image_data") : intent.getByteArrayExtra("widget_image_data");
            if (png != null) {
                File file = new File(folder, "image-" + (++images) + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(png);
                }
                line += ": " + file;
            }
            // An image passed by URI is printed as it is, not saved.
            if (intent.hasExtra("image_uri")) line += ": " + intent.getStringExtra("image_uri");
            if (intent.hasExtra("list_count")) line += ": " + intent.getIntExtra("list_count", 0);
            if (intent.hasExtra("layout_data")) {
                // Only the first bundle of layout_data is read, under the key "text_from
                // extension" as spelled.
                Bundle data = (Bundle) intent.getParcelableArrayExtra("layout_data")[0];
                line += ": " + data.getString("text_from extension");
            }
            System.out.println(line);
        }
    }
}
