/*
 * Widget extension that draws today's calendar entry as an image and sends it to the host. onStart
 * schedules a refresh under the extension key, each onRefresh renders again through
 * sendSynaxarion, and onStop and onReset cancel it. Touches inside the widget area either ask the
 * host to start the control or flip between the saint title and the day description.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Calendar;

/**
 * Widget extension showing the synaxarion of the current day.
 */
public final class SynaxarionExtension extends AbstractWidgetExtension {
    /**
     * Shared with SynaxarionControl, which builds its year tables from this palette.
     */
    final static DayDataProvider palette = new DefaultPalette();

    /**
     * When true the saint title is shown, when false the day description; only onTouch flips it.
     */
    private boolean showSaint = true;

    public SynaxarionExtension(final String hostAppPackageName, final Context context) {
        super(context, hostAppPackageName);
    }

    /**
     * Always shows today. A new table is built on each call, always in old style, with day data
     * looked up 13 days earlier. The today label is always on, so the year argument is 0.
     */
    private void sendSynaxarion() {
        final Calendar today = Calendar.getInstance();
        final Calendar lookupDate = (Calendar) today.clone();
        lookupDate.add(Calendar.DAY_OF_MONTH, -13);
        final CalendarEntry dayInfo = new FastingCalendar(today, true, palette, CalendarConstants.fastNames, CalendarConstants.weekdayNames, CalendarConstants.movableFeastTable, CalendarConstants.seasonNames, CalendarConstants.specialFeastNames, true).getDayInfo(lookupDate);
        // Both strings need month names of at least 3 characters; e.g. today 14 Jan looks up 1
        // Jan, so they hold day numbers 1 and 14, each with the first 3 letters of its month name.
        final String dateString = "" + lookupDate.get(Calendar.DAY_OF_MONTH) + " " + CalendarConstants.monthNames[lookupDate.get(Calendar.MONTH)].substring(0, 3);
        final String lastDateString = " / " + today.get(Calendar.DAY_OF_MONTH) + " " + CalendarConstants.monthNames[today.get(Calendar.MONTH)].substring(0, 3);
        String dayString;
        boolean hasDate;
        if (showSaint) {
            dayString = dayInfo.title;
            if (TextUtils.isEmpty(dayString)) {
                dayString = dayInfo.getDisplayText();
                hasDate = false;
            } else {
                hasDate = true;
            }
        } else {
            dayString = dayInfo.describeDay(today);
            hasDate = false;
        }

        // A Sunday highlights the date, and a non-empty title (hasDate) highlights both the text
        // and the date.
        final SynaxarionWidgetView sample = new SynaxarionWidgetView(context, dateString, lastDateString,
                dayString, dayInfo.style, today.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY, hasDate, true, 0, showSaint);
        sendImage(sample.render());
    }

    @Override
    public void onTouch(final int touchType, final int x, final int y) {
        // Touches outside WidgetTouchArea.bounds are ignored.
        if (!WidgetTouchArea.bounds.contains(x, y)) {
            return;
        }

        // Type 1 sends the host a start request carrying this package name; any other type toggles
        // the text and redraws.
        if (touchType == 1) {
            final Intent intent = new Intent("com.sonyericsson.extras.aef.control.START_REQUEST");
            intent.putExtra("aea_package_name", context.getPackageName());
            sendToHost(intent);
        } else {
            showSaint = !showSaint;
            sendSynaxarion();
        }
    }

    @Override
    public void onStart() {
        // Any refresh already scheduled under the key is cancelled before a new one is set for the
        // current time.
        cancelRefresh("eir.synaxarion.en.extension.smartwatch.key");
        scheduleRefresh(System.currentTimeMillis(), "eir.synaxarion.en.extension.smartwatch.key");
    }

    @Override
    public void onStop() {
        cancelRefresh("eir.synaxarion.en.extension.smartwatch.key");
    }

    @Override
    public void onRefresh() {
        sendSynaxarion();
    }

    @Override
    public void onReset() {
        cancelRefresh("eir.synaxarion.en.extension.smartwatch.key");
    }
}
