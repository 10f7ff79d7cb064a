/*
 * Supplies AbstractKalActivity with the English names, the day rules and a relabelled copy of the
 * movable feast table through its getters, all read from static members built once per class load.
 * The date dialog's result goes to setDate, and the two link getters read string resources.
 */
package eir.synaxarion.en.extension.smartwatch;

import android.net.Uri;
import android.os.Bundle;
import android.widget.DatePicker;

import eir.synaxarion.AbstractKalActivity;
import unnamed.CalendarConstants;
import unnamed.DayDataProvider;
import unnamed.DefaultPalette;

/**
 * The phone app's start: the day view of AbstractKalActivity with the English day data.
 */
public final class SynaxarionActivity extends AbstractKalActivity {
	private static final DayDataProvider palette = new DefaultPalette();
	/** The movable feasts, each row with the label that the year dialog's spinner shows in column 3. */
	private static final Object[][] calendarTable = new Object[CalendarConstants.movableFeastTable.length][];

	static {
		for (int k = 0; k < calendarTable.length; k++) {
			Object[] row = CalendarConstants.movableFeastTable[k];
			// Makes the spinner label: a name wrapped whole in parentheses loses them, e.g.
			// (Feast) gives Feast; otherwise one leading {, (, ., ^, & or / is dropped, because
			// group 1 is then unmatched and adds nothing; newlines become spaces.
			String label = ((String) row[0]).replaceFirst ("^\\((.*)\\)$|^[{(.^&/]", "$1").replace ('\n', ' ');
			calendarTable[k] = new Object[] { row[0], row[1], row[2], label };
		}
	}

	@Override
	protected void onCreate (final Bundle savedInstanceState) {
		// Set before super.onCreate so they are in place while the superclass builds the screen.
		layoutId = R.layout.main;
		hasExtraOption = true;
		super.onCreate (savedInstanceState);
	}

	@Override
	public void onDateSet (DatePicker view, int year, int month, int dayOfMonth) {
		// setDate takes month, day, year; the month stays zero-based as the picker gives it.
		setDate (month, dayOfMonth, year);
	}

	@Override public DayDataProvider getDayRules() { return palette; }
	@Override public String[] getFastNames() { return CalendarConstants.fastNames; }
	@Override public String[] getWeekdayNames() { return CalendarConstants.weekdayNames; }
	@Override public String[] getSeasonNames() { return CalendarConstants.seasonNames; }
	@Override public String[] getSpecialDayNames() { return CalendarConstants.specialFeastNames; }
	@Override public Object[][] getCalendarTable() { return calendarTable; }
	@Override public Uri getLinkUri() { return Uri.parse (getString (R.string.link_uri)); }
	@Override public String getLinkTitle() { return getString (R.string.link_title); }
	@Override public Uri getSecondLinkUri() { return null; }
	@Override public String getSecondLinkTitle() { return null; }
	@Override public String getMonthName (int month) { return CalendarConstants.monthNames[month]; }
}
