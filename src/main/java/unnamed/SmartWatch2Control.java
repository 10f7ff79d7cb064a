/*
 * Renders one day of the church calendar on a control screen: a header image with the date lines,
 * a body image with the day's background and icon, and a list of the day's text items. The shown
 * date lives in a shared static Calendar at midnight; navigation moves it a day at a time and
 * calls renderView. That method looks the day up in a FastingCalendar year table, draws and sends
 * both images, then sends the list count. onItemClick builds each list item from the dayInfo
 * stored by the last renderView, so renderView must run first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import eir.synaxarion.en.extension.smartwatch.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public final class SmartWatch2Control extends AbstractControl {
    /**
     * Year table of the shown date; static, so every instance shares it, and each constructor or
     * year-crossing shift replaces it.
     */
    private static FastingCalendar dayCache;
    /**
     * Shown date, kept at midnight; static and shared, and reset to today by each constructor.
     */
    private static Calendar calendar;
    private static final DayDataProvider palette;
    /**
     * Keys are opaque colors, since parseColor of a six-digit hex string sets alpha to 0xFF, so a
     * style color with another alpha finds no layout.
     */
    private static final Map<Integer, Integer> layoutByColor;
    static {
        palette = new DefaultPalette();
        layoutByColor = new HashMap<Integer, Integer>();
        layoutByColor.put(Color.parseColor("#ffffff"), R.layout.item_list_white);
        layoutByColor.put(Color.parseColor("#a40211"), R.layout.item_list_maroon);
        layoutByColor.put(Color.parseColor("#122a60"), R.layout.item_list_navyblue);
        layoutByColor.put(Color.parseColor("#afafaf"), R.layout.item_list_graylight);
        layoutByColor.put(Color.parseColor("#bfbfbf"), R.layout.item_list_graylighter);
        layoutByColor.put(Color.parseColor("#8a8a8a"), R.layout.item_list_graymiddle);
        layoutByColor.put(Color.parseColor("#f1e348"), R.layout.item_list_yellow);
    }

    /**
     * Selects the today label instead of the year number in the header.
     */
    private boolean isToday = true;
    private boolean differentYear = false;
    /**
     * Read from the old_style preference; when set, day data is taken 13 days earlier and both
     * dates are shown.
     */
    protected boolean oldStyle = false;

    private int width;
    private int height;
    private Bitmap headerBitmap;
    private Bitmap bodyBitmap;
    /**
     * Entry of the last rendered day, read again by onItemClick to build list items.
     */
    private CalendarEntry dayInfo;

    public SmartWatch2Control(final Context context, final String extensionKey) {
        super(context, extensionKey);

        // Setting HOUR and AM_PM to 0 puts the date at midnight of today in the default time zone.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.AM_PM, 0);
        oldStyle = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("old_style", oldStyle);
        // The table is built from the constructor's date, so it covers today's year until
        // shiftDate crosses into another.
        dayCache = new FastingCalendar(calendar, oldStyle, palette, CalendarConstants.fastNames, CalendarConstants.weekdayNames, CalendarConstants.movableFeastTable, CalendarConstants.seasonNames, CalendarConstants.specialFeastNames, false);
        width = getControlWidth(context);
        height = getControlHeight(context);
    }

    /**
     * Also used by ExtensionRegistrationInfo.isWidgetSize to recognize this control's size.
     */
    public static int getControlWidth(final Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.smart_watch_2_control_width);
    }

    public static int getControlHeight(final Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.smart_watch_2_control_height);
    }

    /**
     * Moves the shown date by d days, refreshes the year-dependent state and redraws.
     */
    private void shiftDate(final int d) {
        final int year = calendar.get(Calendar.YEAR);
        calendar.add(Calendar.DAY_OF_MONTH, d);
        // The year table is rebuilt only when the shift crosses into another year.
        if (year != calendar.get(Calendar.YEAR)) {
            dayCache = new FastingCalendar(calendar, oldStyle, palette, CalendarConstants.fastNames, CalendarConstants.weekdayNames, CalendarConstants.movableFeastTable, CalendarConstants.seasonNames, CalendarConstants.specialFeastNames, false);
        }
        differentYear = Calendar.getInstance().get(Calendar.YEAR) != calendar.get(Calendar.YEAR);
        // Compared with the current time on every shift, so returning to today's date brings the
        // today label back.
        isToday = FastingCalendar.isSameDay(calendar, Calendar.getInstance());
        renderView();
    }

    private void renderView() {
        // A clone, so the old-style shift below leaves the shown date untouched.
        final Calendar lookupDate = (Calendar) calendar.clone();
        if (oldStyle) {
            lookupDate.add(Calendar.DAY_OF_MONTH, -13);
        }
        dayInfo = dayCache.getDayInfo(lookupDate);

        // Header image, fixed at 60 pixels high and the control's full width.
        headerBitmap = Bitmap.createBitmap(width, 60,
                android.graphics.Bitmap.Config.ARGB_8888);
        headerBitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        LinearLayout layout = new LinearLayout(context);
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(width, 60);
        layout.setLayoutParams(p);
        // inflate attaches date_view to the temporary layout and returns that layout, which holds
        // the text views looked up below.
        LinearLayout inf = (LinearLayout) LinearLayout.inflate(context, R.layout.date_view, layout);
        TextView diff_year = inf.findViewById(R.id.app_diff_year);
        diff_year.setTextColor(dayInfo.style.yearColor);
        if (isToday) {
            diff_year.setText(R.string.segodn);
        } else {
            // When not today, the lookup date's year is shown, so in old style a shown 5 Jan,
            // looked up as 23 Dec, shows the previous year.
            diff_year.setText("" + lookupDate.get(Calendar.YEAR));
        }
        TextView old_date = inf.findViewById(R.id.app_old_date);
        TextView app_new_date = inf.findViewById(R.id.app_new_date);
        TextView app_old_month = inf.findViewById(R.id.app_old_month);
        TextView app_old_style = inf.findViewById(R.id.app_old_style);
        TextView app_new_style = inf.findViewById(R.id.app_new_style);
        TextView app_day_of_week = inf.findViewById(R.id.app_day_of_week);
        // The large day number is always the lookup date's, which in old style is the earlier
        // date.
        old_date.setText("" + lookupDate.get(Calendar.DAY_OF_MONTH));
        if (oldStyle) {
            // Month of the shown date, cut to its first 3 characters plus a dot when longer; names
            // of 3 or fewer characters are kept.
            String mm = CalendarConstants.monthNames[calendar.get(Calendar.MONTH)];
            if (mm.length() > 3) {
                mm = new StringBuilder(mm.substring(0, 3)).append(".").toString();
            }
            app_new_date.setText(new StringBuilder(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH))).append(" ").append(mm).toString());
            // Sizes are raw pixels: 16 for the day-and-month text in old style, 20 for the month
            // name alone below.
            app_new_date.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16f);
            app_old_month.setText(CalendarConstants.monthNames[lookupDate.get(Calendar.MONTH)]);
        } else {
            app_new_date.setText(CalendarConstants.monthNames[lookupDate.get(Calendar.MONTH)]);
            app_new_date.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f);
        }
        // The day-of-week text is described from the shown date, not the lookup date.
        app_day_of_week.setText(dayInfo.describeDay(calendar));
        int mainTextColor;
        // On Sundays every date text uses highlightColor, including the day of week.
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            old_date.setTextColor(dayInfo.style.highlightColor);
            app_old_month.setTextColor(dayInfo.style.highlightColor);
            app_old_style.setTextColor(dayInfo.style.highlightColor);
            app_day_of_week.setTextColor(dayInfo.style.highlightColor);
            mainTextColor = dayInfo.style.highlightColor;
        } else {
            old_date.setTextColor(dayInfo.style.textColor);
            app_old_month.setTextColor(dayInfo.style.textColor);
            app_old_style.setTextColor(dayInfo.style.textColor);
            app_day_of_week.setTextColor(dayInfo.style.infoColor);
            mainTextColor = dayInfo.style.textColor;
        }
        // The extra old-style views are hidden with GONE in new style, so they take no space in
        // the header.
        if (oldStyle) {
            app_new_style.setVisibility(View.VISIBLE);
            app_old_month.setVisibility(View.VISIBLE);
            app_old_style.setVisibility(View.VISIBLE);
            app_new_date.setTextColor(dayInfo.style.accentColor);
            app_new_style.setTextColor(dayInfo.style.accentColor);
        } else {
            app_old_style.setVisibility(View.GONE);
            app_new_style.setVisibility(View.GONE);
            app_old_month.setVisibility(View.GONE);
            app_new_date.setTextColor(mainTextColor);
        }

        // The header is measured, laid out at 0,0 to width by 60 and drawn straight into the
        // bitmap without being attached to a window.
        inf.measure(width, 60);
        inf.layout(0, 0, width, 60);
        inf.draw(new Canvas(headerBitmap));
        sendImage(R.id.date_view, headerBitmap);

        // RGB_565 has no alpha, so the background is drawn over an opaque bitmap of the full
        // control size.
        bodyBitmap = Bitmap.createBitmap(width, height,
                android.graphics.Bitmap.Config.RGB_565);
        bodyBitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        final Canvas canvas = new Canvas(bodyBitmap);
        // Bounds are set before draw so the drawable fills the whole bitmap.
        dayInfo.style.background.setBounds(0, 0, bodyBitmap.getWidth(), bodyBitmap.getHeight());
        dayInfo.style.background.draw(canvas);

        sendImage(R.id.img_bg, bodyBitmap);
        // At most one icon slot gets a resource. The day icon wins over the badge, and the
        // unused slot gets -1.
        if (dayInfo.dayIcon != 0) {
            sendImageResource(R.id.app_icon, dayInfo.dayIcon);
            sendImageResource(R.id.app_krst, -1);
        } else if (dayInfo.style.iconResource != 0) {
            sendImageResource(R.id.app_icon, -1);
            sendImageResource(R.id.app_krst, dayInfo.style.iconResource);
        } else {
            sendImageResource(R.id.app_icon, -1);
            sendImageResource(R.id.app_krst, -1);
        }
        final String title = dayInfo.title;
        // String.split drops trailing empty pieces, so "a;b;" gives 2 items, while an empty text
        // still gives 1 empty item.
        final String dayText[] = dayInfo.getDisplayText().split("[;]");
        // the title, when present, is the first list item
        sendListCount(title == null ? dayText.length : dayText.length + 1);
        refreshList();
    }

    /**
     * Action 3 shows the previous day and 2 the next; other actions only reach the superclass.
     */
    @Override
    public void onNavigate(final int action) {
        super.onNavigate(action);
        if (action == 3) {
            shiftDate(-1);
        } else if (action == 2) {
            shiftDate(1);
        }
    }

    @Override
    public void onItemClick(final int layoutReference, final int listItemPosition) {
        // A value of -1 in either argument is ignored and nothing is sent.
        if (layoutReference == -1 || listItemPosition == -1) {
            return;
        } else if (layoutReference == R.id.listView) {
            final ListEntry listEntry = new ListEntry();
            listEntry.layoutReference = R.id.listView;
            listEntry.listItemPosition = listItemPosition;
            listEntry.listItemId = listItemPosition;
            final String entryText;
            // With a title, position 0 is the title and position p is split piece p-1; e.g. title
            // T and text "a;-b;rc" give 4 items, and position 2 maps to "-b".
            if (dayInfo.title != null) {
                if (listItemPosition == 0) {
                    entryText = dayInfo.title;
                } else {
                    entryText = dayInfo.getDisplayText().split("[;]")[listItemPosition - 1];
                }
            } else {
                entryText = dayInfo.getDisplayText().split("[;]")[listItemPosition];
            }
            final String text;
            if (dayInfo.title != null && listItemPosition == 0) {
                text = entryText;
                listEntry.layoutId = layoutByColor.get(dayInfo.style.highlightColor);
            } else {
                // The default item color is accentColor when the day has a date, else textColor. A
                // leading "-" gives accentColor, "r" gives highlightColor and "_" keeps the default.
                // The marker is removed from the text.
                int backColor = dayInfo.hasDate ? dayInfo.style.accentColor : dayInfo.style.textColor;
                final String text2;
                // a leading marker character selects the item color
                if (entryText.startsWith("-")) {
                    backColor = dayInfo.style.accentColor;
                    text2 = entryText.substring(1);
                } else if (entryText.startsWith("r")) {
                    backColor = dayInfo.style.highlightColor;
                    text2 = entryText.substring(1);
                } else if (entryText.startsWith("_")) {
                    text2 = entryText.substring(1);
                } else {
                    text2 = entryText;
                }
                // Example: "-b" becomes " • b" on the accentColor layout, and "rc" becomes " • c"
                // on the highlightColor layout.
                text = " \u2022 " + text2;
                listEntry.layoutId = layoutByColor.get(backColor);
            }
            // The single bundle puts the text into the saint_name view of the chosen item layout.
            final Bundle bundle = new Bundle();
            bundle.putInt("layout_reference", R.id.saint_name);
            bundle.putString("text_from extension", text);
            listEntry.layoutData = new Bundle[1];
            listEntry.layoutData[0] = bundle;
            sendListItem(listEntry);
        }
    }

    /**
     * Button events are ignored by this control.
     */
    @Override
    public void onEvent(final ButtonEvent event) {}

    /**
     * The layout is shown before renderView sends images and the list count to its view ids.
     */
    @Override
    public void onRefresh() {
        showLayout();
        renderView();
    }
}
