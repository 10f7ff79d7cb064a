/*
 * Each field holds an R.string id to pass to getString, not the text itself; the share, about,
 * date, year and calendar-style texts of the phone app are reached this way.
 */
package unnamed;

import eir.synaxarion.en.extension.smartwatch.R;

/**
 * String resource ids of the phone app.
 */
public final class Strings {
    public static final int chooseDate = R.string.choose_date;
    public static final int chooseYear = R.string.choose_year;
    public static final int calendarStyle = R.string.calendar_style;
    public static final int share = R.string.share;
    public static final int shareSubject = R.string.share_subject;
    public static final int shareText = R.string.share_text;
    public static final int oldStyle = R.string.old_style;
    public static final int newStyle = R.string.new_style;
    public static final int aboutTitle = R.string.about_title;
    public static final int aboutText = R.string.about_text;
    public static final int today = R.string.today;
    public static final int yearLabel = R.string.year_label;
}
