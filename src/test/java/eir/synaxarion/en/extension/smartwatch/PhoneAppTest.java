/*
 * Checks the phone app end to end by driving SynaxarionActivity under Robolectric through its
 * buttons, swipes, menu items, dialogs and recreation. Each test starts from resetCache and a
 * freshly set-up activity. The helpers click a view or menu item and then idle the main looper, so
 * posted work lands before the assertions. Expected dates come from today(offset), built from the
 * clock at run time, while the dialog tests pick fixed 2025 dates.
 */
package eir.synaxarion.en.extension.smartwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import eir.synaxarion.AbstractKalActivity;
import eir.synaxarion.YearPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

/** What the phone app does, through the activity as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAppTest {
    /**
     * Kept beside the activity so a test can recreate it and fetch the new instance.
     */
    private ActivityController<SynaxarionActivity> controller;
    private SynaxarionActivity activity;

    @Before
    public void start() {
        // The shown date and its year table are static: each test starts from a new process.
        AbstractKalActivity.resetCache();
        // setup takes the activity through create, start and resume and makes it visible, so views
        // are laid out and the menu exists.
        controller = Robolectric.buildActivity(SynaxarionActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Reads a TextView's text; an id whose view isn't a TextView throws ClassCastException.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Today plus offset days; Calendar.add rolls over month and year, e.g. 10 January with -13
     * gives 28 December of the year before.
     */
    private static Calendar today(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, offset);
        return day;
    }

    /**
     * The day number goes in R.id.day and the month name in R.id.date; Calendar.MONTH is
     * zero-based, the same index getMonthName takes.
     */
    private void assertShows(Calendar day) {
        assertEquals("" + day.get(Calendar.DATE), text(R.id.day));
        assertEquals(activity.getMonthName(day.get(Calendar.MONTH)), text(R.id.date));
    }

    /**
     * Idles the main looper after the click so work the click posts has run before the test reads
     * views.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Menu ids used in these tests: 1 date, 5 year, 7 link, 10 share, 11 style.
     */
    private AlertDialog menu(int item) {
        shadowOf(activity).clickMenuItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void startShowsToday() {
        assertShows(today(0));
        assertEquals(activity.getString(R.string.today), text(R.id.year));
        String info = text(R.id.info);
        // The info line must end with a period, a space, one of the fast names and a period; e.g.
        // "Sunday, Great Lent. Fish." passes when one name is Fish.
        assertTrue(info, Arrays.stream(activity.getFastNames()).anyMatch(rule -> info.endsWith(". " + rule + ".")));
        LinearLayout events = activity.findViewById(R.id.eventList);
        assertTrue(events.getChildCount() > 0);
        // The first event line starts with a space, a bullet and a space.
        assertTrue(((TextView) events.getChildAt(0)).getText().toString().startsWith(" \u2022 "));
        // The window background is a GradientDrawable, not a plain colour.
        assertTrue(activity.getWindow().getDecorView().getBackground() instanceof GradientDrawable);
    }

    @Test
    public void buttonsMoveADayAndReturnToToday() {
        click(R.id.incrementButton);
        click(R.id.incrementButton);
        assertShows(today(2));
        // Away from today the year field shows the number; on today it shows the today string, as
        // startShowsToday checks.
        assertEquals("" + today(2).get(Calendar.YEAR), text(R.id.year));
        click(R.id.decrementButton);
        assertShows(today(1));
        click(R.id.updateButton);
        assertShows(today(0));
    }

    /**
     * Fakes a horizontal fling at y = 300: a DOWN, three MOVEs and an UP, 10 ms apart, with x in
     * quarter steps; from 300 to 20 the x values are 230, 160, 90 and 20.
     */
    private void swipe(float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        for (int k = 1; k <= 4; k++) {
            float x = fromX + (toX - fromX) * k / 4;
            activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * k, k < 4 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x, 300, 0));
        }
    }

    @Test
    public void swipeMovesADay() {
        // A leftward swipe gives a negative x velocity, which SwipeGestureListener maps to the
        // next day; the two rightward swipes then go back two days, ending at yesterday.
        swipe(300, 20);
        assertShows(today(1));
        swipe(20, 300);
        swipe(20, 300);
        assertShows(today(-1));
    }

    @Test
    public void chooseDateShowsThatDay() {
        // Menu item 1 opens a DatePickerDialog; its positive button reaches onDateSet, which calls
        // setDate.
        shadowOf(activity).clickMenuItem(1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based: Calendar.MARCH is 2.
        picker.updateDate(2025, Calendar.MARCH, 25);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("25", text(R.id.day));
        assertEquals("March", text(R.id.date));
        assertEquals("2025", text(R.id.year));
        assertEquals("The Annunciation", text(R.id.note));
    }

    @Test
    public void chooseYearShowsTheFeastInThatYear() {
        // The year dialog opens on this year.
        AlertDialog dialog = menu(5);
        YearPicker years = dialog.findViewById(R.id.yearPicker);
        assertEquals(today(0).get(Calendar.YEAR), years.getValue());
        years.setValue(2024);
        // 2024 plus one step gives 2025.
        years.increment();
        // Pascha is chosen first; Palm Sunday is a week before it.
        Spinner feasts = dialog.findViewById(R.id.calendarSpinner);
        assertEquals("The Bright Resurrection of Christ Holy Pascha", feasts.getSelectedItem());
        // Position 4 shows that parentheses inside a label are kept.
        assertEquals("Cheese-fare (Forgiveness) Sunday", feasts.getItemAtPosition(4));
        // Position 13 is Palm Sunday, which in 2025 falls on 13 April, a week before Pascha on 20
        // April.
        feasts.setSelection(13);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("13", text(R.id.day));
        assertEquals("April", text(R.id.date));
        assertEquals("Palm Sunday", text(R.id.note));

        dialog = menu(5);
        // Cancel closes the dialog and leaves the chosen day as it was.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("13", text(R.id.day));

        // Back in this year, the day comes from this year's table.
        dialog = menu(5);
        ((YearPicker) dialog.findViewById(R.id.yearPicker)).setValue(today(0).get(Calendar.YEAR));
        ((Spinner) dialog.findViewById(R.id.calendarSpinner)).setSelection(13);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected line is that Sunday in this year's table: Great Lent, with fish allowed.
        assertEquals("Sunday, Great Lent. Fish.", text(R.id.info));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void yearPickerRepeatsOnALongPressWithinItsBounds() {
        YearPicker years = menu(5).findViewById(R.id.yearPicker);
        View plus = years.getChildAt(2), minus = years.getChildAt(0);
        // The sizes are in pixels already, so they are not scaled again for the screen.
        assertEquals(activity.getResources().getDimension(R.dimen.label_text_size), ((TextView) years.getChildAt(3)).getTextSize(), 0.1f);
        assertEquals(activity.getResources().getDimension(R.dimen.button_text_size), ((TextView) plus).getTextSize(), 0.1f);
        // From 2998 a long press repeats upward; after 200 ms the value is expected to stand at
        // 3000 and go no further.
        years.setValue(2998);
        plus.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(3000, years.getValue());
        // ACTION_UP ends the repeat the long press started.
        plus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Two clicks from 1001 end at 1000, so the second click doesn't go below it.
        years.setValue(1001);
        minus.performClick();
        minus.performClick();
        assertEquals(1000, years.getValue());
        years.setValue(1200);
        minus.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
        minus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        int stopped = years.getValue();
        // 120 ms of repeating moves at least two steps below 1200; after the release, 200 more ms
        // change nothing.
        assertTrue(stopped < 1199);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(stopped, years.getValue());
    }

    @Test
    public void linkOpensTheWebsite() {
        // Menu item 7 starts ACTION_VIEW on link_uri.
        shadowOf(activity).clickMenuItem(7);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.getString(R.string.link_uri), view.getDataString());
    }

    @Test
    public void shareSendsTheShareText() {
        // Menu item 10 wraps an ACTION_SEND in a chooser; its text may carry more after
        // share_text.
        shadowOf(activity).clickMenuItem(10);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.share_text)));
    }

    @Test
    public void calendarStyleIsKeptAndRedraws() {
        // In the new style the extra month view is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.month).getVisibility());
        // Item 0 of the style dialog picks the old style and stores old_style = true in the
        // default preferences.
        shadowOf(menu(11)).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("old_style", false));
        // The old style shows the Menaion's date, 13 days back, and the civil date beside it.
        Calendar old = today(-13);
        assertEquals("" + old.get(Calendar.DATE), text(R.id.day));
        assertEquals(activity.getMonthName(old.get(Calendar.MONTH)), text(R.id.month));
        // The civil day number leads the date field, followed by a space.
        assertTrue(text(R.id.date).startsWith(today(0).get(Calendar.DATE) + " "));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.month).getVisibility());

        // Item 1 returns to the new style, where day and month show today again.
        shadowOf(menu(11)).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(today(0));
    }

    @Test
    public void shownDaySurvivesRecreation() {
        click(R.id.incrementButton);
        // recreate destroys and rebuilds the activity; the controller then hands back the new
        // instance, which must still show tomorrow.
        controller.recreate();
        activity = controller.get();
        assertShows(today(1));
    }
}
