package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sonyericsson.extras.liveware.extension.util.ExtensionService;

import eir.synaxarion.en.extension.smartwatch.R;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.Calendar;
import java.util.List;

/** The watch controls and the widget, through the service as the host reaches it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchTest {
    private static final String CONTROL = ExtensionService.CONTROL, WIDGET = ExtensionService.WIDGET;
    private final Host host = new Host();

    /** The single image that the last call sent, after checking that the call vibrated. */
    private byte[] shown(boolean vibrated) {
        List<Intent> sent = host.received();
        // Whether the first broadcast of the batch is a vibrate must match the argument, and the
        // image is taken as the batch's last broadcast, so anything sent between them goes
        // unchecked.
        assertEquals(vibrated, sent.get(0).getAction().equals(CONTROL + "VIBRATE"));
        Intent image = sent.get(sent.size() - 1);
        assertEquals(CONTROL + "SHOW_BITMAP", image.getAction());
        assertEquals(Host.FIRST, image.getPackage());
        return image.getByteArrayExtra("image_data");
    }

    @Test
    public void firstWatchMovesTogglesAndReturnsToToday() {
        host.send(CONTROL + "START", Host.FIRST);
        byte[] today = shown(false);
        // Action 2 must change the image and action 3 must bring back exactly today's bytes, the
        // same step that item() below counts as one day forward.
        host.send(CONTROL + "NAVIGATE", Host.FIRST, "navigation_action", 2);
        byte[] tomorrow = shown(true);
        assertFalse(java.util.Arrays.equals(today, tomorrow));
        host.send(CONTROL + "NAVIGATE", Host.FIRST, "navigation_action", 3);
        assertArrayEquals(today, shown(true));

        // Action 1 gives a screen unlike today's, kept as the description for the key check below.
        host.send(CONTROL + "NAVIGATE", Host.FIRST, "navigation_action", 1);
        byte[] description = shown(true);
        assertFalse(java.util.Arrays.equals(today, description));
        host.send(CONTROL + "TOUCH", Host.FIRST, "touch_action", 0, "time_stamp", 1000L);
        // Drops what the touch down sent, so that shown() sees only the reply to the touch up, 500
        // ms later.
        host.received();
        host.send(CONTROL + "TOUCH", Host.FIRST, "touch_action", 1, "time_stamp", 1500L);
        assertArrayEquals(today, shown(true));
        // From today, key 0 must bring the description back.
        host.send(CONTROL + "KEY", Host.FIRST, "key_code", 0);
        assertArrayEquals(description, shown(true));

        host.send(CONTROL + "NAVIGATE", Host.FIRST, "navigation_action", 2);
        // Clears the move to tomorrow, so the next shown() starts at the touches.
        host.received();
        host.send(CONTROL + "TOUCH", Host.FIRST, "touch_action", 0, "time_stamp", 1000L);
        // A down and up 2500 ms apart from tomorrow's screen must also lead back to today.
        host.send(CONTROL + "TOUCH", Host.FIRST, "touch_action", 1, "time_stamp", 3500L);
        assertArrayEquals(today, shown(true));
        host.send(CONTROL + "NAVIGATE", Host.FIRST, "navigation_action", 2);
        host.received();
        // From tomorrow, key 1 must lead back to today rather than to the description.
        host.send(CONTROL + "KEY", Host.FIRST, "key_code", 1);
        assertArrayEquals(today, shown(true));
    }

    @Test
    public void secondWatchSendsLayoutImagesAndListItems() {
        host.send(CONTROL + "START", Host.SECOND);
        List<Intent> sent = host.received();
        assertEquals(CONTROL + "SHOW_LAYOUT", sent.get(0).getAction());
        // The asserts fix the order: the layout, then four images by layout reference, then the
        // list count, then the refresh; only the date image is checked for content.
        assertEquals(R.id.date_view, sent.get(1).getIntExtra("layout_reference", 0));
        assertTrue(sent.get(1).getByteArrayExtra("image_data").length > 0);
        assertEquals(R.id.img_bg, sent.get(2).getIntExtra("layout_reference", 0));
        assertEquals(R.id.app_icon, sent.get(3).getIntExtra("layout_reference", 0));
        assertEquals(R.id.app_krst, sent.get(4).getIntExtra("layout_reference", 0));
        int count = sent.get(5).getIntExtra("list_count", 0);
        assertTrue(count > 0);
        assertEquals(CONTROL + "REFRESH_LIST", sent.get(6).getAction());
        for (Intent intent : sent) {
            assertEquals(Host.SECOND, intent.getPackage());
        }

        // Asks for the last position the host was told about, count - 1, so the far end of the
        // list must still give an item.
        host.send(CONTROL + "LIST_ITEM_REQUEST", Host.SECOND, "layout_reference", R.id.listView, "list_item_position", count - 1);
        Intent item = host.received().get(0);
        assertEquals(CONTROL + "SEND_LIST_ITEM", item.getAction());
        assertEquals(count - 1, item.getIntExtra("list_item_position", -1));
        // The item's layout data is an array of Bundles; the first must fill the saint name view.
        // The key "text_from extension" is used as it stands, space included.
        Bundle data = (Bundle) item.getParcelableArrayExtra("layout_data")[0];
        assertEquals(R.id.saint_name, data.getInt("layout_reference"));
        assertTrue(data.getString("text_from extension").startsWith(" \u2022 "));
    }

    /**
     * The day that the second watch is taken to be showing: it starts at the current date, and
     * item() moves it one day for each navigate, so the field and the watch must stay in step.
     */
    private final Calendar shown = Calendar.getInstance();

    /** Moves the second watch forward to the next given day of January, then asks for an item. */
    private Intent item(int day, int position) {
        // Only moves forward, so within a test the days asked must rise; run on 20 March, reaching
        // 1 January takes 287 navigates into the next year.
        while (!FastingCalendar.isOnDate(shown, day, Calendar.JANUARY)) {
            host.send(CONTROL + "NAVIGATE", Host.SECOND, "navigation_action", 2);
            shown.add(Calendar.DATE, 1);
        }
        // Drops the navigate broadcasts, or any earlier ones when no step was needed, so the
        // request's reply is at index 0.
        host.received();
        host.send(CONTROL + "LIST_ITEM_REQUEST", Host.SECOND, "layout_reference", R.id.listView, "list_item_position", position);
        return host.received().get(0);
    }

    @Test
    public void listItemTakesTheLayoutOfItsColour() {
        // The start puts the second watch on today, the day the shown field starts from, before
        // item() navigates.
        host.send(CONTROL + "START", Host.SECOND);
        // 1 January: the title takes the highlight colour.
        assertEquals(R.layout.item_list_maroon, item(1, 0).getIntExtra("layout_id", 0));
        // 2 January: "-" gives the accent colour, a plain item the text colour.
        Intent accent = item(2, 0);
        assertEquals(R.layout.item_list_graymiddle, accent.getIntExtra("layout_id", 0));
        assertEquals(" \u2022 Forefeast of Theophany", ((Bundle) accent.getParcelableArrayExtra("layout_data")[0]).getString("text_from extension"));
        assertEquals(R.layout.item_list_navyblue, item(2, 1).getIntExtra("layout_id", 0));
        // 17 January: "r" gives the highlight colour.
        assertEquals(R.layout.item_list_maroon, item(17, 0).getIntExtra("layout_id", 0));
    }

    @Test
    public void widgetRefreshesTakesTouchesInsideItsBoundsAndStops() {
        AlarmManager alarms = (AlarmManager) host.application.getSystemService(Context.ALARM_SERVICE);
        host.send(WIDGET + "START", Host.FIRST);
        List<Intent> sent = host.received();
        assertEquals(WIDGET + "IMAGE_UPDATE", sent.get(0).getAction());
        byte[] saint = sent.get(0).getByteArrayExtra("widget_image_data");
        // Starting the widget must leave a repeating alarm with an interval of one hour.
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());
        assertEquals(AlarmManager.INTERVAL_HOUR, shadowOf(alarms).peekNextScheduledAlarm().interval);

        // The alarm's PendingIntent holds the refresh intent; delivering a copy does what the
        // alarm would, and on the same day the image bytes must not change.
        ShadowPendingIntent refresh = shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation);
        host.deliver(new Intent(refresh.getSavedIntent()));
        assertArrayEquals(saint, host.received().get(0).getByteArrayExtra("widget_image_data"));

        // Touch type 1 at (10, 10) must make the widget ask the first watch's host to start the
        // control.
        host.send(WIDGET + "TOUCH", Host.FIRST, "touch_type", 1, "x", 10, "y", 10);
        Intent start = host.received().get(0);
        assertEquals("com.sonyericsson.extras.aef.control.START_REQUEST", start.getAction());
        assertEquals(Host.FIRST, start.getPackage());
        // Touch type 0 at x 127 must redraw the widget, while x 128 must send nothing, so the
        // touch area ends just before x 128.
        host.send(WIDGET + "TOUCH", Host.FIRST, "touch_type", 0, "x", 127, "y", 109);
        assertFalse(java.util.Arrays.equals(saint, host.received().get(0).getByteArrayExtra("widget_image_data")));
        host.send(WIDGET + "TOUCH", Host.FIRST, "touch_type", 0, "x", 128, "y", 10);
        assertTrue(host.received().isEmpty());

        // FLAG_CANCEL_CURRENT cancels the alarm's intent, and the system drops the alarm with it.
        host.send(WIDGET + "STOP", Host.FIRST);
        assertTrue(refresh.isCanceled());
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void widgetTouchAreaIsTheWidget() {
        Context context = host.application;
        // Both sides are in pixels at the test's display density, so the touch area must match the
        // widget's dimension resources exactly.
        assertEquals(context.getResources().getDimensionPixelSize(R.dimen.widget_width), WidgetTouchArea.bounds.width());
        assertEquals(context.getResources().getDimensionPixelSize(R.dimen.widget_height), WidgetTouchArea.bounds.height());
    }
}
