/*
 * Shows the entry for one calendar day and lets the user step, pick or restore that day. The shown
 * date and the table built for its year are static, so every instance of every subclass shares
 * them. setDate, shiftDays and showToday change the date, rebuild the table when the year calls
 * for it, refresh the isOtherYear and isSameDay flags, and then call updateView. updateView reads
 * a CalendarEntry for the date, shifted when oldStyle is on, and redraws text, colours, icons and
 * the list of readings. Subclasses supply the rules, name arrays, table, links and month names,
 * and must set layoutId before onCreate runs.
 */
package eir.synaxarion;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Calendar;

import unnamed.DecrementClickListener;
import unnamed.IncrementClickListener;
import unnamed.UpdateClickListener;
import unnamed.StyleDialogListener;
import unnamed.WebsiteClickListener;
import unnamed.DialogHideClickListener;
import unnamed.DatePickerConfirmListener;
import unnamed.DialogDismissListener;
import unnamed.SwipeGestureListener;
import unnamed.DayDataProvider;
import unnamed.CalendarEntry;
import unnamed.DimenIds;
import unnamed.Icons;
import unnamed.ViewIds;
import unnamed.ArrayIds;
import unnamed.Strings;
import unnamed.FastingCalendar;

public abstract class AbstractKalActivity extends Activity implements DatePickerDialog.OnDateSetListener {
	/**
	 * Read from the old_style preference in onCreate; when true, updateView shows the day 13 days
	 * earlier and each table is built in that mode.
	 */
	public boolean	oldStyle = false;
	/**
	 * True when the shown year differs from the clock's year; setDate and showToday rebuild the
	 * table while it is set, since the cached table may belong to that other year.
	 */
	private boolean	isOtherYear;
	/**
	 * Makes updateView print the today string in place of the year.
	 */
	private boolean	isSameDay;

	/**
	 * Static and shared by all instances, so a new activity starts from the same day unless
	 * onPause reset it; always midnight local time, with seconds and milliseconds cleared.
	 */
	private static Calendar	currentDate;
	/**
	 * Built for the year of currentDate; null until showToday or setDate first runs, and again
	 * after resetCache.
	 */
	private static FastingCalendar	dayCache;

	/**
	 * Makes the next onResume call showToday, which rebuilds the table from today.
	 */
	public static void resetCache() {
		dayCache = null;
	}

	private static void initToday() {
		// HOUR is the 12-hour field, so AM_PM is cleared too; clearing HOUR alone would leave an
		// afternoon time at 12 noon.
		currentDate = Calendar.getInstance();
		currentDate.set(Calendar.MILLISECOND, 0);
		currentDate.set(Calendar.SECOND, 0);
		currentDate.set(Calendar.MINUTE, 0);
		currentDate.set(Calendar.HOUR, 0);
		currentDate.set(Calendar.AM_PM, 0);
	}

	/**
	 * Moves the shown day by offset days, positive or negative; Calendar.add carries across month
	 * and year ends. currentDate must already exist, which onResume ensures.
	 */
	public final void shiftDays (int offset) {
		int oldYear = currentDate.get (Calendar.YEAR);
		currentDate.add (Calendar.DATE, offset);
		// Only a year crossing rebuilds the table, for example stepping +1 from the last day of a
		// year; steps inside a year reuse the cached one.
		if (oldYear != currentDate.get (Calendar.YEAR)) {
			dayCache = new FastingCalendar (currentDate, oldStyle, getDayRules(), getFastNames(),
			                                getWeekdayNames(), getCalendarTable(), getSeasonNames(), getSpecialDayNames(), false);
		}
		// Refreshed on every shift, so coming back to today's year and day restores the normal
		// header.
		isOtherYear = Calendar.getInstance().get(Calendar.YEAR) != currentDate.get(Calendar.YEAR);
		isSameDay = FastingCalendar.isSameDay(currentDate, Calendar.getInstance());
		updateView();
	}

	public final void setDate (int month, int day, int year) {
		// onRestoreInstanceState can call this before onResume has run, so the date may not exist
		// yet.
		if (currentDate == null)
			initToday();
		// month is zero-based, as Calendar.MONTH; the three fields are resolved together on the
		// next get.
		currentDate.set (Calendar.MONTH, month);
		currentDate.set (Calendar.DATE, day);
		currentDate.set (Calendar.YEAR, year);
		// The table is rebuilt for any year other than the current one, even if it was already
		// built for that year, and for the current year when there is no cache or it was built for
		// another year.
		if (Calendar.getInstance().get(Calendar.YEAR) != year || dayCache == null || isOtherYear) {
			dayCache = new FastingCalendar (currentDate, oldStyle, getDayRules(), getFastNames(),
			                                getWeekdayNames(), getCalendarTable(), getSeasonNames(), getSpecialDayNames(), false);
		}
		// Updated only after the rebuild check, so that check still sees the flag from the
		// previous date.
		isOtherYear = Calendar.getInstance().get(Calendar.YEAR) != year;
		isSameDay = FastingCalendar.isSameDay(currentDate, Calendar.getInstance());
		updateView();
	}

	private TextView	dateView, dayView, extraView, infoView, monthView, noteView, weekdayView;
	private ImageView iconView, primaryIcon, secondaryIcon;

	private ScrollView				scrollView;
	private LinearLayout			eventList;
	private Animation				animationIn, animationOut;
	private GestureDetector			gestureDetector;
	/** Set by the subclass before onCreate runs here. */
	protected int layoutId;

	/**
	 * When true, the calendar-style item is added to the options menu.
	 */
	protected boolean					hasExtraOption;

	/**
	 * Each of these getters is passed straight into every FastingCalendar built here.
	 */
	public abstract DayDataProvider getDayRules();
	public abstract String[] getFastNames();
	public abstract String[] getWeekdayNames();
	public abstract String[] getSeasonNames();
	public abstract String[] getSpecialDayNames();
	public abstract Object[][] getCalendarTable();

	public abstract Uri getLinkUri();
	public abstract String getLinkTitle();
	public abstract Uri getSecondLinkUri();
	public abstract String getSecondLinkTitle();

	/**
	 * Receives a zero-based Calendar.MONTH value.
	 */
	public abstract String getMonthName(int month);

	/**
	 * The subclass sets layoutId before this point. The title feature must be requested before
	 * setContentView, or the window throws.
	 */
	@Override
	protected void onCreate (final Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences (this);
		// The stored preference wins; the field's current value only serves as the default.
		oldStyle = preferences.getBoolean ("old_style", oldStyle);
		getWindow().requestFeature (Window.FEATURE_NO_TITLE);

		animationIn = AnimationUtils.loadAnimation (this, DimenIds.enter);
		animationOut = AnimationUtils.loadAnimation (this, DimenIds.exit);
		setContentView (layoutId);
		// Touch events reach this detector through dispatchTouchEvent.
		gestureDetector = new GestureDetector (this, new SwipeGestureListener (this));

		findViewById (ViewIds.decrementButton).setOnClickListener (new DecrementClickListener(this));
		findViewById (ViewIds.incrementButton).setOnClickListener (new IncrementClickListener(this));
		findViewById (ViewIds.updateButton).setOnClickListener (new UpdateClickListener(this));

		// Looked up once; updateView relies on the layout containing all of these views.
		eventList = findViewById (ViewIds.eventList);
		scrollView = findViewById (ViewIds.scrollView);
		noteView = findViewById (ViewIds.note);
		dayView = findViewById (ViewIds.day);
		dateView = findViewById (ViewIds.date);
		monthView = findViewById (ViewIds.month);
		weekdayView = findViewById (ViewIds.weekday);
		extraView = findViewById (ViewIds.extra);
		infoView = findViewById (ViewIds.info);
		iconView = findViewById (ViewIds.icon);
		primaryIcon = findViewById (ViewIds.primaryIcon);
		secondaryIcon = findViewById (ViewIds.secondaryIcon);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Since Android 9 the state is saved after onPause, so a configuration change keeps the day.
		if (!isChangingConfigurations())
			showToday();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Either static may be missing in a fresh process or after resetCache; otherwise the
		// shared day is just redrawn.
		if (currentDate == null || dayCache == null) {
			showToday();
		} else {
			updateView();
		}
	}

	@Override
	public boolean onCreateOptionsMenu (Menu menu) {
		// The ids here are what onOptionsItemSelected switches on; the second link appears only
		// when its title is non-null, and the style item only with hasExtraOption.
		super.onCreateOptionsMenu (menu);
		menu.add (0, 1, 0, Strings.chooseDate).setIcon (Icons.menuDate);
		menu.add (0, 5, 0, Strings.chooseYear).setIcon (Icons.menuYear);
		menu.add (0, 7, 0, getLinkTitle()).setIcon (Icons.menuLink);
		if (getSecondLinkTitle() != null) {
			menu.add (0, 9, 0, getSecondLinkTitle()).setIcon (Icons.menuSecondLink);
		}
		if (hasExtraOption) {
			menu.add (0, 11, 0, Strings.calendarStyle).setIcon (Icons.menuStyle);
		}
		menu.add (0, 10, 0, Strings.share).setIcon (Icons.menuShare);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected (MenuItem item) {
		// Every handled case breaks and then falls through to the superclass call, so the return
		// value is always the one Activity gives.
		switch (item.getItemId()) {
		case 1: {
			int year = currentDate.get (Calendar.YEAR);
			int month = currentDate.get (Calendar.MONTH);
			int day = currentDate.get (Calendar.DATE);
			// The picker opens on the shown day; this activity is passed as the OnDateSetListener,
			// so its onDateSet receives the chosen date.
			new DatePickerDialog (this, this, year, month, day).show();
			break;
		}
		case 5: {
			showYearPicker();
			break;
		}
		case 7: {
			Uri uri = getLinkUri();
			final Intent intent = new Intent (Intent.ACTION_VIEW, uri);
			intent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity (intent);
			break;
		}
		case 9: {
			Uri uri = getSecondLinkUri();
			final Intent intent = new Intent (Intent.ACTION_VIEW, uri);
			intent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity (intent);
			break;
		}
		case 10: {
			Intent intent = new Intent (android.content.Intent.ACTION_SEND);
			intent.setType ("text/plain");
			intent.putExtra (android.content.Intent.EXTRA_SUBJECT, getString (Strings.shareSubject));
			String messageBody = getString (Strings.shareText);
			// If the package lookup fails, the text is shared without the store link.
			try {
				PackageInfo i = getPackageManager().getPackageInfo (getPackageName(), 0);
				messageBody += " https://play.google.com/store/apps/details?id=";
				messageBody += i.packageName;
			} catch (PackageManager.NameNotFoundException exception) {}
			intent.putExtra (android.content.Intent.EXTRA_TEXT, messageBody);
			// With a null title, the chooser lets the user pick the receiving app.
			startActivity (Intent.createChooser (intent, null));
			break;
		}
		case 11: {
			CharSequence[] items = { getString (Strings.oldStyle),
					                 getString (Strings.newStyle)
				                   };
			// Index 0 is old style and 1 is new style, matching the order of items.
			int selection = (oldStyle ? 0 : 1);
			new AlertDialog.Builder (this)
			.setTitle (Strings.calendarStyle)
			.setSingleChoiceItems (items, selection, new StyleDialogListener(this))
			.create().show();
			break;
		}
		case 15: {
			final Dialog dialog = new Dialog (this);
			dialog.setContentView (ArrayIds.aboutDialog);
			dialog.setTitle (Strings.aboutTitle);
			dialog.setCancelable (true);
			final TextView message = dialog.findViewById (ViewIds.aboutText);
			String messageBody = getString (Strings.aboutText);
			try {
				PackageInfo i = getPackageManager().getPackageInfo (getPackageName(), 0);
				messageBody += "\nv." + i.versionName + "\n";
				messageBody += "http://calendar.example";
			} catch (PackageManager.NameNotFoundException exception) {}
			message.setText (messageBody);
			// permit links
			Linkify.addLinks (message, Linkify.WEB_URLS);
			message.setTextSize (16);
			message.setOnClickListener (new WebsiteClickListener(this));
			Button closeDialogButton = dialog.findViewById (ViewIds.aboutCloseButton);
			closeDialogButton.setOnClickListener (new DialogHideClickListener(this, dialog));
			dialog.show();
			break;
		}
		}
		return super.onOptionsItemSelected (item);
	}

	private void showYearPicker() {
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View chooseLayout = inflater.inflate(ArrayIds.chooseYearDialog,
		                                     null);
		Spinner yearSelector = chooseLayout.findViewById (ViewIds.calendarSpinner);
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String> (this, android.R.layout.simple_spinner_item);
		spinnerArrayAdapter.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
		Object[][] cal = getCalendarTable();
		// Column 3 of each table row must hold a String; the rows are added in order, so a spinner
		// index equals the row index.
		for (int k = 0; k < cal.length; k++) {
			spinnerArrayAdapter.add ((String)cal[k][3]);
		}
		yearSelector.setAdapter (spinnerArrayAdapter);
		// Preselects the entry at index 20, the label of the 21st row.
		yearSelector.setSelection (20);
		final YearPicker yearPicker = chooseLayout.findViewById (ViewIds.yearPicker);
		// Starts at the shown year; setValue caps anything above 3000.
		yearPicker.setValue (currentDate.get (Calendar.YEAR));
		// OK hands the spinner, the year picker and the table to the confirm listener; Cancel goes
		// to the dismiss listener.
		new AlertDialog.Builder (this)
		.setTitle (Strings.chooseYear)
		.setView (chooseLayout)
		.setPositiveButton (android.R.string.ok, new DatePickerConfirmListener(this, yearSelector, yearPicker, cal))
		.setNegativeButton (android.R.string.cancel, new DialogDismissListener(this))
		.show();
	}

	/**
	 * Resets to midnight today; the table is rebuilt only when it is missing or isOtherYear marks
	 * it as built for another year, otherwise the cached table is kept.
	 */
	public final void showToday() {
		initToday();
		if (dayCache == null || isOtherYear) {
			dayCache = new FastingCalendar (currentDate, oldStyle, getDayRules(), getFastNames(),
			                                getWeekdayNames(), getCalendarTable(), getSeasonNames(), getSpecialDayNames(), false);
			isOtherYear = false;
		}
		// Set directly, since currentDate was just taken from the clock.
		isSameDay = true;
		updateView();
	}

	@Override
	protected void onRestoreInstanceState (Bundle savedInstanceState) {
		super.onRestoreInstanceState (savedInstanceState);
		// The keys and the zero-based month match onSaveInstanceState; setDate rebuilds the table
		// for the restored year and redraws.
		int day = savedInstanceState.getInt ("d");
		int month = savedInstanceState.getInt ("m");
		int year = savedInstanceState.getInt ("y");
		setDate (month, day, year);
	}

	@Override
	protected void onSaveInstanceState (Bundle savedInstanceState) {
		super.onSaveInstanceState (savedInstanceState);
		savedInstanceState.putInt ("d", currentDate.get (Calendar.DATE));
		savedInstanceState.putInt ("m", currentDate.get (Calendar.MONTH));
		savedInstanceState.putInt ("y", currentDate.get (Calendar.YEAR));
	}

	private void updateView() {
		// Cloned so that the old-style shift leaves currentDate itself untouched.
		Calendar modifiedDate = (Calendar)currentDate.clone();
		if (oldStyle) {
			// For example, a currentDate of 14 January gives 1 January here; this shifted date
			// selects the entry and fills the day and month views.
			modifiedDate.add(Calendar.DATE, -13);
		}
		// The shifted date is looked up in the table built for currentDate's year.
		CalendarEntry entry = dayCache.getDayInfo(modifiedDate);
		TextView yearView = findViewById(ViewIds.year);
		yearView.setTextColor(entry.style.yearColor);
		if (isSameDay) {
			yearView.setText(Strings.today);
		} else {
			// Concatenating with an empty string turns the int into text; passing the int alone
			// would be read as a resource id.
			yearView.setText("" + modifiedDate.get(Calendar.YEAR));
		}
		dayView.setText("" + modifiedDate.get(Calendar.DATE));
		if (oldStyle) {
			String month = getMonthName(currentDate.get(Calendar.MONTH));
			// Names longer than three characters are cut to three plus a dot, so September becomes
			// Sep. and May stays May; this small date shows the unshifted currentDate.
			month = month.length() > 3 ? new StringBuilder(month.substring(0, 3)).append(".").toString() : month;
			dateView.setText(new StringBuilder("" + currentDate.get(Calendar.DATE)).append(" ").append(month).toString());
			dateView.setTextSize(22);
			monthView.setText(getMonthName(modifiedDate.get(Calendar.MONTH)));
		} else {
			dateView.setText(getMonthName(modifiedDate.get(Calendar.MONTH)));
			dateView.setTextSize(30);
		}

		// the first reading leaves room for the day icon only when no note is shown
		boolean needsPadding;
		// 90 px of right padding keeps the text clear of the day icon, which is shown when
		// dayIcon is non-zero.
		if (entry.dayIcon != 0) {
			infoView.setPadding(0, 0, 90, 0);
		} else {
			infoView.setPadding(0, 0, 0, 0);
		}
		// describeDay gets the unshifted date, while getDayInfo above got the shifted one.
		infoView.setText(entry.describeDay(currentDate));

		if (entry.title != null) {
			noteView.setVisibility(View.VISIBLE);
			noteView.setText(entry.title);
			needsPadding = false;

			// The note drops its right padding only when isOnDate(modifiedDate, 30, 5) holds.
			if (FastingCalendar.isOnDate(modifiedDate, 30, 5)) {
				noteView.setPadding(0, 0, 0, 0);
			} else {
				noteView.setPadding(0, 0, 90, 0);
			}
		} else {
			noteView.setVisibility(View.GONE);
			needsPadding = entry.dayIcon != 0;
		}

		String out = entry.getDisplayText();
		// Each ';'-separated segment becomes one bullet row, trailing empty segments are dropped,
		// and an empty text still gives one empty row. For example, "A;-B;rC;_D" gives A in the
		// default colour, B in accent, C in highlight and D in bold italic, each shown without its
		// marker.
		final String[] lines = out.split("[;]");
		// Clears the previous day's rows; without this they would pile up.
		eventList.removeAllViews();
		for (int k = 0; k < lines.length; k++) {
			TextView reading = new TextView (this);
			reading.setTextSize (TypedValue.COMPLEX_UNIT_DIP, 19);
			Typeface tf = reading.getTypeface();
			// The default colour is accent when the entry has a date and text colour otherwise;
			// only the first character is checked as a marker, and at most one marker applies.
			int color = (entry.hasDate ? entry.style.accentColor : entry.style.textColor);
			String content = lines[k];
			if (lines[k].startsWith ("-")) {
				color = entry.style.accentColor;
				content = content.substring (1);
			} else if (lines[k].startsWith ("r")) {
				color = entry.style.highlightColor;
				content = content.substring (1);
			} else if (lines[k].startsWith ("_")) {
				content = content.substring (1);
				tf = Typeface.create (tf, Typeface.BOLD_ITALIC);
			}
			reading.setText (" \u2022 " + content);
			reading.setTextColor (color);
			reading.setTypeface (tf);
			if (k == 0 && needsPadding) {
				reading.setPadding (0, 0, 90, 0);
			}
			eventList.addView (reading);
		}

		// Both calls bring the list back to its top for the new day.
		scrollView.pageScroll (View.FOCUS_UP);
		scrollView.fullScroll (View.FOCUS_UP);
		getWindow().setBackgroundDrawable (entry.style.background);
		// The day icon takes precedence over the style icon; at most one of the two image views is
		// visible.
		if (entry.dayIcon != 0) {
			primaryIcon.setVisibility (View.VISIBLE);
			secondaryIcon.setVisibility (View.GONE);
			primaryIcon.setImageResource (entry.dayIcon);
		} else if (entry.style.iconResource != 0) {
			primaryIcon.setVisibility (View.GONE);
			secondaryIcon.setVisibility (View.VISIBLE);
			secondaryIcon.setImageResource (entry.style.iconResource);
		} else {
			primaryIcon.setVisibility (View.GONE);
			secondaryIcon.setVisibility (View.GONE);
		}

		int dateColor;
		// On Sundays the header and info text use the highlight colour; dateColor carries that
		// choice to the date view, which uses it only in new style.
		if (currentDate.get (Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			dateColor = entry.style.highlightColor;
			dayView.setTextColor (entry.style.highlightColor);
			monthView.setTextColor (entry.style.highlightColor);
			weekdayView.setTextColor (entry.style.highlightColor);
			infoView.setTextColor (entry.style.highlightColor);
		} else {
			dateColor = entry.style.textColor;
			dayView.setTextColor (entry.style.textColor);
			monthView.setTextColor (entry.style.textColor);
			weekdayView.setTextColor (entry.style.textColor);
			infoView.setTextColor (entry.style.infoColor);
		}

		// Old style shows the weekday, extra and month views and hides the icon; new style does
		// the reverse, and INVISIBLE keeps the weekday view's space in the layout.
		if (oldStyle) {
			iconView.setVisibility (View.GONE);
			weekdayView.setVisibility (View.VISIBLE);
			extraView.setVisibility (View.VISIBLE);
			monthView.setVisibility (View.VISIBLE);
			dateView.setTextColor (entry.style.accentColor);
			extraView.setTextColor (entry.style.accentColor);
		} else {
			iconView.setVisibility (View.VISIBLE);
			weekdayView.setVisibility (View.INVISIBLE);
			extraView.setVisibility (View.GONE);
			monthView.setVisibility (View.GONE);
			dateView.setTextColor (dateColor);
		}

		// Recoloured on every redraw because the style can differ from day to day.
		noteView.setTextColor (entry.style.highlightColor);
		((Button)findViewById (ViewIds.decrementButton)).setTextColor (entry.style.textColor);
		((Button)findViewById (ViewIds.updateButton)).setTextColor (entry.style.textColor);
		((Button)findViewById (ViewIds.incrementButton)).setTextColor (entry.style.textColor);
	}

	/**
	 * Every event goes to the views first. The gesture result is then returned; gestureDetector is
	 * created in onCreate.
	 */
	@Override public boolean dispatchTouchEvent(MotionEvent e) {
		super.dispatchTouchEvent (e);
		return gestureDetector.onTouchEvent (e);
	}
}
