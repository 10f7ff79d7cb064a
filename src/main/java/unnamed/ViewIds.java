/*
 * Each field holds an R.id value for findViewById, taken from the generated R class; a layout
 * without that view makes findViewById return null rather than fail here.
 */
package unnamed;

import eir.synaxarion.en.extension.smartwatch.R;

/**
 * View ids of the main, choose-year, about and widget layouts.
 */
public final class ViewIds {
    /**
     * The day-stepping buttons: decrement and increment move the shown day back or forward by one,
     * and update returns to today, as PhoneAppTest checks.
     */
    public static final int decrementButton = R.id.decrementButton;
    public static final int incrementButton = R.id.incrementButton;
    public static final int updateButton = R.id.updateButton;
    public static final int scrollView = R.id.scrollView;
    public static final int eventList = R.id.eventList;
    public static final int note = R.id.note;
    public static final int day = R.id.day;
    public static final int date = R.id.date;
    public static final int month = R.id.month;
    public static final int weekday = R.id.weekday;
    public static final int extra = R.id.extra;
    public static final int info = R.id.info;
    public static final int year = R.id.year;
    public static final int icon = R.id.icon;
    public static final int primaryIcon = R.id.primaryIcon;
    public static final int secondaryIcon = R.id.secondaryIcon;
    public static final int calendarSpinner = R.id.calendarSpinner;
    /**
     * yearPicker and calendarSpinner sit in the choose-year dialog's layout, where PhoneAppTest
     * finds them.
     */
    public static final int yearPicker = R.id.yearPicker;
    public static final int aboutText = R.id.aboutText;
    public static final int aboutCloseButton = R.id.aboutCloseButton;
    public static final int countText = R.id.countText;
    public static final int countIcon = R.id.countIcon;
    public static final int label = R.id.label;
    public static final int innerImage = R.id.innerImage;
}
