package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import eir.synaxarion.en.extension.smartwatch.R;

import java.util.Calendar;

/**
 * Control for the first watch model. It draws one calendar day into a bitmap. Navigation actions 2
 * and 3 move the date by one day, other navigation actions toggle between the saint title and the
 * day description, and buttons or touch can also return to today.
 */
public final class SynaxarionControl extends AbstractControl {
    /**
     * Both fields are static, so every instance shares them. Each constructor call resets the date
     * to today and replaces the year table.
     */
    private static FastingCalendar dayCache;
    private static Calendar calendar;
    private boolean isToday = true;
    private boolean differentYear = false;
    protected boolean oldStyle = false;
    private boolean showSaint = true;

    private Bitmap bitmap;

    private int width;
    private int height;
    private long lastTouchTime;

    public SynaxarionControl(final Context context, final String extensionKey) {
        super(context, extensionKey);

        // Reads the "old_style" preference, falling back to the field's initial false.
        oldStyle = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("old_style", oldStyle);
        resetCalendar();
        dayCache = new FastingCalendar(calendar, oldStyle, SynaxarionExtension.palette, CalendarConstants.fastNames, CalendarConstants.weekdayNames, CalendarConstants.movableFeastTable, CalendarConstants.seasonNames, CalendarConstants.specialFeastNames, true);
        width = getControlWidth(context);
        height = getControlHeight(context);
    }

    public static int getControlWidth(final Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.smart_watch_control_width);
    }

    public static int getControlHeight(final Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.smart_watch_control_height);
    }

    private void shiftDate(final int d) {
        vibrate(150);
        final int year = calendar.get(Calendar.YEAR);
        calendar.add(Calendar.DAY_OF_MONTH, d);
        // The year table is rebuilt only when the shift crosses into another year. Moving within a
        // year reuses it.
        if (year != calendar.get(Calendar.YEAR)) {
            dayCache = new FastingCalendar(calendar, oldStyle, SynaxarionExtension.palette, CalendarConstants.fastNames, CalendarConstants.weekdayNames, CalendarConstants.movableFeastTable, CalendarConstants.seasonNames, CalendarConstants.specialFeastNames, true);
        }
        // Records whether the shown year differs from the current one, so resetToToday knows the
        // year table must be rebuilt.
        differentYear = Calendar.getInstance().get(Calendar.YEAR) != calendar.get(Calendar.YEAR);
        isToday = FastingCalendar.isSameDay(calendar, Calendar.getInstance());
        renderWidget();
    }

    private void toggleMode() {
        showSaint = !showSaint;
        vibrate(100);
        renderWidget();
    }

    private void resetToToday() {
        showSaint = true;
        vibrate(100);
        resetCalendar();
        // A year table left on another year must be replaced before showing today.
        if (dayCache == null || differentYear) {
            dayCache = new FastingCalendar(calendar, oldStyle, SynaxarionExtension.palette, CalendarConstants.fastNames, CalendarConstants.weekdayNames, CalendarConstants.movableFeastTable, CalendarConstants.seasonNames, CalendarConstants.specialFeastNames, true);
            differentYear = false;
        }
        isToday = true;
        renderWidget();
    }

    /**
     * Truncates to midnight of the current day. HOUR is the 12-hour field, so AM_PM must also be 0
     * to reach hour 0. For example, 15:42:10.500 becomes 00:00:00.000 on the same date.
     */
    private static void resetCalendar() {
        calendar = Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.AM_PM, 0);
    }

    private void renderWidget() {
        final Calendar lookupDate = (Calendar) calendar.clone();
        // In old style, as the table is built, day data is looked up by the date 13 days before
        // the shown one, and both dates are displayed. For example, a shown 14 Jan gives
        // "1 Jan / 14 Jan". Every month name needs at least 3 characters for substring(0, 3).
        if (oldStyle) {
            lookupDate.add(Calendar.DAY_OF_MONTH, -13);
        }
        final CalendarEntry dayInfo = dayCache.getDayInfo(lookupDate);
        final String dateString = "" + lookupDate.get(Calendar.DAY_OF_MONTH) + " " + CalendarConstants.monthNames[lookupDate.get(Calendar.MONTH)].substring(0, 3);
        final String lastDateString = " / " + calendar.get(Calendar.DAY_OF_MONTH) + " " + CalendarConstants.monthNames[calendar.get(Calendar.MONTH)].substring(0, 3);
        String dayString;
        boolean hasDate;
        // hasDate is true only when a non-empty title is shown. Otherwise the display text is used
        // instead.
        if (showSaint) {
            dayString = dayInfo.title;
            if (TextUtils.isEmpty(dayString)) {
                dayString = dayInfo.getDisplayText();
                hasDate = false;
            } else {
                hasDate = true;
            }
        } else {
            // The description is built from the shown date, not the shifted one.
            dayString = dayInfo.describeDay(calendar);
            hasDate = false;
        }

        bitmap = Bitmap.createBitmap(width, height,
                android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        LinearLayout layout = new LinearLayout(context);
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(width, height);
        layout.setLayoutParams(p);
        LinearLayout layout2 = (LinearLayout) LinearLayout.inflate(context, R.layout.smart_watch_synaxarion_control, layout);
        // The year of the shifted date fills the widget's year field.
        SynaxarionWidgetView sample = new SynaxarionWidgetView(context, dateString, lastDateString,
                dayString, dayInfo.style, calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY, hasDate, isToday, lookupDate.get(Calendar.YEAR), showSaint);
        sample.applyInnerLayout(layout2);
        layout2.measure(width, height);
        layout2.layout(0, 0, layout2.getMeasuredWidth(),
                layout2.getMeasuredHeight());
        // A new bitmap is allocated on every render.
        layout2.draw(new Canvas(bitmap));

        showBitmap(bitmap);
    }

    @Override
    public void onNavigate(final int action) {
        super.onNavigate(action);
        if (action == 3) {
            shiftDate(-1);
        } else if (action == 2) {
            shiftDate(1);
        } else {
            toggleMode();
        }
    }

    @Override
    public void onTouch(final int action, final int layoutReferenceId, final long timeStamp) {
        super.onTouch(action, layoutReferenceId, timeStamp);
        switch (action) {
            // Action 0 stores the press time and action 1 acts on release. A release with no
            // stored press time is ignored.
            case 0:
                lastTouchTime = timeStamp;
                break;
            case 1:
                if (lastTouchTime > 0) {
                    // a long press returns to today, a short one toggles the mode
                    if (timeStamp - lastTouchTime > 2000) {
                        resetToToday();
                    } else {
                        toggleMode();
                    }
                }
                break;
        }
    }

    @Override
    public void onEvent(final ButtonEvent event) {
        super.onEvent(event);
        // Key 0 toggles the mode and key 1 returns to today. Other keys do nothing.
        switch (event.key) {
            case 0:
                toggleMode();
                break;
            case 1:
                resetToToday();
                break;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        renderWidget();
    }
}
