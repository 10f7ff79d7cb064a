package unnamed;

import java.util.Calendar;

/**
 * Calculates and provides various data concerning a given year.
 *
 */
public final class FastingCalendar {
	/**
	 * {@code true} for the old calendar, {@code false} for the new.
	 */
    private boolean oldStyle;
    /**
     * Language data provider to use.
     */
    private DayDataProvider language;
    /**
     * Name table passed on to each {@link CalendarEntry}.
     */
    private String[] fastNames;
	/**
     * Name table passed on to each {@link CalendarEntry}.
     */
    private String[] weekdayNames;
	/**
     * Movable feasts table: title, day offset from Pascha and drawable id.
     */
    private Object[][] movableFeasts;
	/**
     * Contains fasting seasons in order.
     */
    private String[] seasonNames;
	/**
     * Names of the special Sundays, indexed like {@link #fastingDates}.
     */
    private String[] specialDayNames;
    /**
     * Separator passed on to each entry; always {@code ';'}.
     */
    private char separator;
	/**
	 * Flag passed on to each entry; also decides whether a movable feast
	 * keeps its own text.
	 */
    private boolean shortenDay;
	/**
	 * The date of an Easter (Pascha) which resides inside the given
	 * year.
	 */
    private Calendar easter;
	/**
	 * Pascha for the previous year.
	 */
    private Calendar previousEaster;
	/**
	 * Dates of the special Sundays named by {@link #specialDayNames}.
	 */
    private Calendar[] fastingDates;


	/**
	 * Creates the calendar for the year of the given day.
	 * <p>
	 * 
	 * @param day
	 *			The day to construct around.
	 * @param oldStyle
	 *			{@code true} for the old calendar, {@code false} for the new.
	 *
	 * @param language
	 *			Language data provider to use.
	 * @param fastNames
	 *			Name table passed on to each entry.
	 * @param weekdayNames
	 *			Name table passed on to each entry.
	 * @param movableFeasts
	 *			Movable feasts table: title, day offset from Pascha and drawable id.
	 * @param seasonNames
	 *			Contains fasting seasons in order.
	 * @param specialDayNames
	 *			Names of the special Sundays.
	 * @param shortenDay
	 *			Flag passed on to each entry.
	 */
	public FastingCalendar(Calendar day, boolean oldStyle,
		DayDataProvider language, String fastNames[], String weekdayNames[],
		Object movableFeasts[][], String seasonNames[], String specialDayNames[],
		boolean shortenDay)
	{
		this.oldStyle = oldStyle;
		this.language = language;
		this.fastNames = fastNames;
		this.weekdayNames = weekdayNames;
		this.movableFeasts = movableFeasts;
		this.seasonNames = seasonNames;
		this.specialDayNames = specialDayNames;
		this.separator = ';';
		this.shortenDay = shortenDay;

		// Compute Pascha for this and the previous year
		easter = computeEaster(day.get(Calendar.YEAR), oldStyle);

		previousEaster = computeEaster(day.get(Calendar.YEAR) - 1, oldStyle);

		// Sundays around fixed feasts, used to give them special names.
		fastingDates = new Calendar[13];

		// Nativity
		Calendar dD = (Calendar) day.clone();
		// Old-style days are compared to these dates only after adding 13 days, so the old-style
		// feast dates here are the 13-day-later ones, such as Jan 7 for Nativity. New style takes
		// Dec 25 of the previous year.
		if (this.oldStyle) {
			dD.set(Calendar.MONTH, Calendar.JANUARY);
			dD.set(Calendar.DAY_OF_MONTH, 7);
		} else {
			dD.add(Calendar.YEAR, -1);
			dD.set(Calendar.MONTH, Calendar.DECEMBER);
			dD.set(Calendar.DAY_OF_MONTH, 25);
		}
		Calendar aA = null, aB = null;
		// Leaves dD on the last Sunday strictly before the feast and aA, after the next +7, on the
		// first Sunday strictly after it. Calendar.SUNDAY is 1, so adding 1 - DAY_OF_WEEK steps
		// back to that week's Sunday. Example: Monday Dec 25, 2023 gives dD Dec 24 and aA Dec 31.
		if (dD.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			aA = (Calendar) dD.clone();
			dD.add(Calendar.DAY_OF_MONTH, -7);
		} else {
			dD.add(Calendar.DAY_OF_MONTH, 
				Calendar.SUNDAY - dD.get(Calendar.DAY_OF_WEEK));
			aA = (Calendar) dD.clone();
		}
		aA.add(Calendar.DAY_OF_MONTH, 7);
		aB = (Calendar) dD.clone();
		aB.add(Calendar.DAY_OF_MONTH, -7);
		// Slots 0 to 2: two Sundays before, one Sunday before, and the Sunday after Nativity.
		fastingDates[0] = aB;
		aB = (Calendar) aB.clone();
		aB.add(Calendar.DAY_OF_MONTH, 7);
		fastingDates[1] = aB;
		fastingDates[2] = aA;

		// Theophany
		aB = (Calendar) aB.clone();
		// Starts from the Sunday before Nativity; new style moves that December date into the next
		// year before setting Jan 6.
		if (this.oldStyle) {
			aB.set(Calendar.YEAR, day.get(Calendar.YEAR));
			aB.set(Calendar.MONTH, Calendar.JANUARY);
			aB.set(Calendar.DAY_OF_MONTH, 19);
		} else {
			aB.add(Calendar.YEAR, 1);
			aB.set(Calendar.MONTH, Calendar.JANUARY);
			aB.set(Calendar.DAY_OF_MONTH, 6);
		}
		if (aB.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			aA = (Calendar) aB.clone();
			aB.add(Calendar.DAY_OF_MONTH, -7);
		} else {
			aB.add(Calendar.DAY_OF_MONTH,
				Calendar.SUNDAY - aB.get(Calendar.DAY_OF_WEEK));
			aA = (Calendar) aB.clone();
		}
		// Slot 3 is the Sunday before Theophany, slot 4 the Sunday after.
		fastingDates[3] = aB;
		aA.add(Calendar.DAY_OF_MONTH, 7);
		fastingDates[4] = aA;

		// Elevation of the Cross
		aB = (Calendar) aB.clone();
		aB.set(Calendar.MONTH, Calendar.SEPTEMBER);
		if (this.oldStyle) {
			aB.set(Calendar.DAY_OF_MONTH, 27);
		} else {
			aB.set(Calendar.DAY_OF_MONTH, 14);
		}
		if (aB.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			aA = (Calendar) aB.clone();
			aB.add(Calendar.DAY_OF_MONTH, -7);
		} else {
			aB.add(Calendar.DAY_OF_MONTH,
				Calendar.SUNDAY - aB.get(Calendar.DAY_OF_WEEK));
			aA = (Calendar) aB.clone();
		}
		aA.add(Calendar.DAY_OF_MONTH, 7);
		// Slots 5 and 6: Sundays before and after Sep 14, or Sep 27 in old style.
		fastingDates[5] = aB;
		fastingDates[6] = aA;

		// Fathers of the Six Ecumenical Councils
		dD = (Calendar) aB.clone();
		dD.set(Calendar.MONTH, Calendar.JULY);
		if (this.oldStyle) {
            dD.set(Calendar.DAY_OF_MONTH, 29);
		} else {
            dD.set(Calendar.DAY_OF_MONTH, 16);
		}
		// Picks the nearest Sunday: Sunday to Wednesday moves back to the Sunday on or before,
		// Thursday to Saturday forward. Example: Thursday (5) moves 1 - 5 + 7 = +3 days.
		if (dD.get(Calendar.DAY_OF_WEEK) <= Calendar.WEDNESDAY) {
			dD.add(Calendar.DAY_OF_MONTH,
				Calendar.SUNDAY - dD.get(Calendar.DAY_OF_WEEK));
		} else {
			dD.add(Calendar.DAY_OF_MONTH,
				Calendar.SUNDAY - dD.get(Calendar.DAY_OF_WEEK));
			dD.add(Calendar.DAY_OF_MONTH, 7);
		}
		fastingDates[7] = dD;

		// Fathers of the 7th Ecumenical Council
		dD = (Calendar) dD.clone();
		dD.set(Calendar.MONTH, Calendar.OCTOBER);
		if (this.oldStyle) {
            dD.set(Calendar.DAY_OF_MONTH, 24);
		} else {
            dD.set(Calendar.DAY_OF_MONTH, 11);
		} 
		// Same nearest-Sunday rule as slot 7.
		if (dD.get(Calendar.DAY_OF_WEEK) <= Calendar.WEDNESDAY) {
			dD.add(Calendar.DAY_OF_MONTH,
				Calendar.SUNDAY - dD.get(Calendar.DAY_OF_WEEK));
		} else {
			dD.add(Calendar.DAY_OF_MONTH,
				Calendar.SUNDAY - dD.get(Calendar.DAY_OF_WEEK));
			dD.add(Calendar.DAY_OF_MONTH, 7);
		}
		fastingDates[8] = dD;

		// Following Nativity
		dD = (Calendar) day.clone();
		if (this.oldStyle) {
			dD.set(Calendar.MONTH, Calendar.JANUARY);
			dD.set(Calendar.DAY_OF_MONTH, 7);
			dD.add(Calendar.YEAR, 1);
		} else {
			dD.set(Calendar.MONTH, Calendar.DECEMBER);
			dD.set(Calendar.DAY_OF_MONTH, 25);
		} 
		if (dD.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			aA = (Calendar) dD.clone();
			dD.add(Calendar.DAY_OF_MONTH, -7);
		} else {
			dD.add(Calendar.DAY_OF_MONTH,
				Calendar.SUNDAY - dD.get(Calendar.DAY_OF_WEEK));
			aA = (Calendar) dD.clone();
		}
		aA.add(Calendar.DAY_OF_MONTH, 7);
		aB = (Calendar) dD.clone();
		aB.add(Calendar.DAY_OF_MONTH, -7);
		fastingDates[9] = aB;
		aB = (Calendar) aB.clone();
		aB.add(Calendar.DAY_OF_MONTH, 7);
		fastingDates[10] = aB;
		fastingDates[11] = aA;

		// Following Theophany
		aB = (Calendar) aB.clone();
		// The starting Sunday lies in December of this year, so both styles move into the next
		// year.
		if (this.oldStyle) {
			aB.set(Calendar.YEAR, day.get(Calendar.YEAR) + 1);
			aB.set(Calendar.MONTH, Calendar.JANUARY);
			aB.set(Calendar.DAY_OF_MONTH, 19);
		} else {
			aB.add(Calendar.YEAR, 1);
			aB.set(Calendar.MONTH, Calendar.JANUARY);
			aB.set(Calendar.DAY_OF_MONTH, 6);
		}
		if (aB.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			aA = (Calendar) aB.clone();
			aB.add(Calendar.DAY_OF_MONTH, -7);
		} else {
			aB.add(Calendar.DAY_OF_MONTH,
				Calendar.SUNDAY - aB.get(Calendar.DAY_OF_WEEK));
			aA = (Calendar) aB.clone();
		}
		aA.add(Calendar.DAY_OF_MONTH, 7);
		fastingDates[12] = aB;
	}

	/**
	 * Returns a calendar object representing an Easter's date for the
	 * given year, shifted by 13 days when {@code oldStyle} is {@code false}.
	 * <p>
	 * @param year A year.
	 * @param oldStyle {@code true} for the old calendar,
	 *			{@code false} for the new calendar.
	 * @return The date of Easter for the given year.
	 */
	static Calendar computeEaster(int year, boolean oldStyle) {
		// Worked example for 2024: year % 19 = 10 gives part1 = 205 % 30 = 25; part2 = (0 + 4 +
		// 150 + 6) % 7 = 6; the sum 31 is at least 10, so April 22, which new style shifts to May
		// 5.
		int part1 = (19 * (year % 19) + 15) % 30;
		int part2 = (2 * (year % 4) + 4 * (year % 7) + 6 * part1 + 6) % 7;
		int easterDay;
		int easterMonth;
		// Sums below 10 give March 22 to 31; larger sums fall in April.
		if (part1 + part2 < 10) {
			easterMonth = Calendar.MARCH;
			easterDay = part1 + part2 + 22;
		} else {
			easterDay = part1 + part2 - 9;
			if (easterDay == 26) {
				easterDay = 19;
			} else if (easterDay == 25 && part1 == 28 &&
				part2 == 6 && ((year % 19) > 10))
			{
				easterDay = 18;
			} 
			easterMonth = Calendar.APRIL;
		}
		Calendar result = Calendar.getInstance();
		result.set(Calendar.YEAR, year);
		result.set(Calendar.MONTH, easterMonth);
		result.set(Calendar.DAY_OF_MONTH, easterDay);
		result.set(Calendar.HOUR, 0);
		result.set(Calendar.MINUTE, 0);
		result.set(Calendar.SECOND, 0);
		result.set(Calendar.MILLISECOND, 0);
		// Only new style adds the 13 days, a gap between the two calendars that holds for 1900 to
		// 2099.
		if (!oldStyle) {
			result.add(Calendar.DAY_OF_MONTH, 13);
		}
		return result;
	}

	/**
	 * Checks if one date corresponds to a day and month combination.
	 * <p>
	 * @param a       A date
	 * @param day     A day of the month
	 * @param month   A month index in the year (0-11)
	 * @return        True if the date corresponds to the supplied month
	 *                and day, false otherwise
	 */
	public static boolean isOnDate(Calendar a, int day, int month) {
		return (a.get(Calendar.DAY_OF_MONTH) == day &&
				a.get(Calendar.MONTH) == month);
	}

	/**
	 * Checks if two dates fall on the same day.
	 * <p>
	 * @param a       A date
	 * @param other   Another date
	 * @return        True if day, month and year are equal, false otherwise
	 */
	public static boolean isSameDay(Calendar a, Calendar other) {
		// Compares fields, not instants, so times of day never change the result.
		return (a.get(Calendar.DAY_OF_MONTH) == other.get(Calendar.DAY_OF_MONTH)) &&
				(a.get(Calendar.MONTH) == other.get(Calendar.MONTH)) &&
				(a.get(Calendar.YEAR) == other.get(Calendar.YEAR));
	}

	/**
	 * Checks if the given date is a Wednesday or Friday.
	 * <p>
	 * @param day A date in the current calendar system
	 * @return    True if the date corresponds to a Wednesday or
	 *            Friday, false otherwise.
	 */
	private boolean isWedOrFri(Calendar day) {
		boolean result = false;
		// In old style the date is shifted 13 days, which is 6 mod 7, so Calendar reports a
		// weekday one ahead of the real one: Thursday and Saturday here mean Wednesday and Friday.
		if (oldStyle) {
			if (day.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY ||
				day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
			result = true;
		} else {
			if (day.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY ||
				day.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)
					result = true;
		}
		return result;
	}

	/**
	 * Checks if the day in question occurs before a given month and
	 * day combination.
	 * <p>
	 * @param day      A date
	 * @param month    A month index in the year (0-11)
	 * @param dayIndex A day of the month
	 * @return         True if occurring before the specified day,
	 *                 false if they are the same day or after the
	 *                 specified day.
	 */
	private static boolean isBeforeMonthDay(Calendar day, int month, int dayIndex) {
		boolean result = true;
		// Ignores the year; an equal date gives false.
		if (day.get(Calendar.MONTH) < month) {
			result = true;
		} else if (day.get(Calendar.MONTH) > month) {
			result = false;
		} else if (day.get(Calendar.DAY_OF_MONTH) < dayIndex) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Checks if the day in question occurs before another date.
	 * <p>
	 * @param dD      A date
	 * @param c       Another date
	 * @return        True if occurring before the specified day,
	 *                false if they are the same day or after the
	 *                specified day.
	 */
	private static boolean isBeforeYearDay(Calendar dD, Calendar c) {
		boolean result = true;
		// Compares year, then DAY_OF_YEAR, so times of day are ignored and dates in different
		// years still order correctly.
		if (dD.get(Calendar.YEAR) < c.get(Calendar.YEAR)) {
			result = true;
		} else if (dD.get(Calendar.YEAR) > c.get(Calendar.YEAR)) {
			result = false;
		} else if (dD.get(Calendar.DAY_OF_YEAR) < c.get(Calendar.DAY_OF_YEAR)) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Checks if the given date is a Monday, Wednesday or Friday.
	 * <p>
	 * @param day A date in the current calendar system
	 * @return    True if it's a Monday, Wednesday or Friday.
	 */
	private boolean isMealFreeDay(Calendar day) {
		boolean result = false;
		// Tuesday here is Monday, by the same one-day weekday shift as isWedOrFri.
		if (oldStyle) {
			if (isWedOrFri(day) || day.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
				result = true;
			}
		} else {
			if (isWedOrFri(day) || day.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Checks if the day in question occurs after a given month and
	 * day combination.
	 * <p>
	 * @param day      A date
	 * @param month         A month index in the year (0-11)
	 * @param dayIndex A day of the month
	 * @return         True if occurring after the specified day,
	 *                 false if they are the same day or before the
	 *                 specified day.
	 */
	private static boolean isAfterMonthDay(Calendar day, int month, int dayIndex) {
		boolean result = true;
		// Ignores the year; an equal date gives false.
		if (day.get(Calendar.MONTH) < month) {
			result = false;
		} else if (day.get(Calendar.MONTH) > month) {
			result = true;
		} else if (day.get(Calendar.DAY_OF_MONTH) <= dayIndex) {
			result = false;
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Checks if the day in question occurs after given date.
	 * <p>
	 * @param day    A date
	 * @param c      A date
	 * @return        True if occurring after the specified date,
	 *				  false if they are the same day or before the
	 *                specified date.
	 */
	private static boolean isAfterYearDay(Calendar day, Calendar c) {
		boolean result = true;
		if (day.get(Calendar.YEAR) < c.get(Calendar.YEAR)) {
			result = false;
		} else if (day.get(Calendar.YEAR) > c.get(Calendar.YEAR)) {
			result = true;
		} else if (day.get(Calendar.DAY_OF_YEAR) <= c.get(Calendar.DAY_OF_YEAR)) {
			result = false;
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Detects if the given date is on Saturday or Sunday.
	 * <p>
	 * @param day A date in the current calendar system
	 * @return    True if it's Saturday or Sunday
	 */
	private boolean isSaturdayOrSunday(Calendar day) {
		boolean result = false;
		// Sunday and Monday here are Saturday and Sunday, by the one-day weekday shift of old
		// style.
		if (oldStyle) {
			if (day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ||
				day.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)
					result = true;
		} else {
			if (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY ||
				day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
					result = true;
		}
		return result;
	}

	/**
	 * Determines the textual data and fast rating for the given day.
	 * <p>
	 * @param day A day in this calendar.
	 * @return A CalendarEntry representing the results.
	 */
	public final CalendarEntry getDayInfo(Calendar day) {
		// Look up a movable feast falling on this day
		int i = -1;
		// Each step adds only the difference from the previous offset, so one clone serves the
		// whole walk: -70 then -63 moves the buffer by -70, then +7.
		Calendar easterBuffer = (Calendar) easter.clone();
		for (int c = 0, last_c = 0; c < movableFeasts.length; c++)
		{
			easterBuffer.add(Calendar.DATE,
				((Integer) movableFeasts[c][1]).intValue() - last_c);
			last_c = ((Integer) movableFeasts[c][1]).intValue();
			if (FastingCalendar.isSameDay(day, easterBuffer)) {
				i = c;
				break;
			}
		}

		CalendarEntry result = null;
		if (i >= 0) {
			result = new CalendarEntry((String) movableFeasts[i][0],
				((Integer) movableFeasts[i][2]).intValue(), this.fastNames,
				weekdayNames, seasonNames, separator, shortenDay);
		}
		if (result == null) {
			result = new CalendarEntry(day, language, fastNames, this.weekdayNames,
				this.seasonNames, separator, shortenDay);
		} else {
			// A matched movable feast also takes the fixed-date data when it has no title, is an
			// archive entry, or shortenDay is off; with shortenDay on, a special entry still takes
			// it on March 25.
			if (result.title == null || result.isArchive || !shortenDay) {
				result.applyData(day, language);
			} else if (result.isSpecial &&
				FastingCalendar.isOnDate(day, 25, Calendar.MARCH))
					result.applyData(day, language);
		}
		// Special Sunday names
		boolean isSunday = false;
		// Old style reads Monday as Sunday, because of its one-day weekday shift.
		if (oldStyle) {
			isSunday = day.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
		} else {
			isSunday = day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
		}
		if (isSunday) {
			String specialName = null;
			if (fastingDates != null) {
				Calendar numDate = (Calendar) day.clone();
				if (oldStyle) {
					// In old style fastingDates hold the 13-day-later dates, so the day is shifted
					// before comparing.
					numDate.add(Calendar.DATE, 13);
				}
				for (int c = 0; c < fastingDates.length; c++) {
					if (FastingCalendar.isSameDay(numDate, fastingDates[c])) {
						specialName = specialDayNames[c];
						break;
					}
				}
			}
			if (specialName != null) {
				// A leading '!' replaces the title and recleans the text; any other name replaces
				// the raw text.
				if (specialName.startsWith("!")) {
					result.title = specialName.substring(1);
					result.cleanText();
				} else {
					result.rawText = specialName;
				}
			}
		}

		// Fasting section
		if (FastingCalendar.isBeforeMonthDay(day, Calendar.JANUARY, 5) ||
			FastingCalendar.isAfterMonthDay(day, Calendar.DECEMBER, 25))
		{
			// Dec 26 to Jan 4 take index 5 in every year, before any Pascha range is checked.
			result.updateIndex(5);
		} else if (FastingCalendar.isOnDate(day, 5, Calendar.JANUARY)) {
			result.style = CalendarTheme.goldTheme;
			if (isSaturdayOrSunday(day)) {
				result.updateIndex(1);
			} else {
				result.updateIndex(0);
			}
		} else if (FastingCalendar.isOnDate(day, 6, Calendar.JANUARY)) {
			// Theophany
			result.style = CalendarTheme.plainBlueTheme;
			result.updateIndex(5);
		} else {
			// The ranges below use the Pascha of the constructor's year, so day must lie in that
			// year. The first matching range decides, so their order matters.
			Calendar fastLowBuffer;
			fastLowBuffer = (Calendar) easter.clone();
			fastLowBuffer.add(Calendar.DATE, -70);
			Calendar fastUpBuffer = (Calendar) fastLowBuffer.clone();
			fastUpBuffer.add(Calendar.DATE, 7);
			// Covers Pascha -69 to -64; both bounds are exclusive.
			if (FastingCalendar.isAfterYearDay(day, fastLowBuffer) &&
				FastingCalendar.isBeforeYearDay(day, fastUpBuffer))
			{
				result.updateIndex(5);
			} else {
				fastLowBuffer.add(Calendar.DATE, 14);
				fastUpBuffer.add(Calendar.DATE, 14);
				// Covers Pascha -55 to -49; this upper test is inclusive, unlike isBeforeYearDay,
				// so day -49 is counted.
				if (FastingCalendar.isAfterYearDay(day, fastLowBuffer) &&
					(day.get(Calendar.YEAR) < fastUpBuffer.get(Calendar.YEAR) ||
					(day.get(Calendar.YEAR) <= fastUpBuffer.get(Calendar.YEAR) &&
					day.get(Calendar.DAY_OF_YEAR) <= fastUpBuffer.get(Calendar.DAY_OF_YEAR))))
				{
					result.updateIndex(3);
				} else {
					fastLowBuffer = (Calendar) easter.clone();
					fastLowBuffer.add(Calendar.DATE, -6);
					// Covers Pascha -48 to -7.
					if (FastingCalendar.isAfterYearDay(day, fastUpBuffer) &&
						FastingCalendar.isBeforeYearDay(day, fastLowBuffer))
					{
						result.style = CalendarTheme.defaultTheme;
						if (isSaturdayOrSunday(day)) {
							result.updateIndex(1);
						} else {
							result.updateIndex(0);
						}
					} else {
						fastLowBuffer.add(Calendar.DATE, -1);
						// Covers Pascha -6 to -1.
						if (FastingCalendar.isAfterYearDay(day, fastLowBuffer) &&
							FastingCalendar.isBeforeYearDay(day, easter))
						{
							result.style = CalendarTheme.outlinedTheme;
							if (isSaturdayOrSunday(day)) {
								result.updateIndex(1);
							} else {
								result.updateIndex(0);
							}
						} else {
							if (FastingCalendar.isSameDay(day, easter)) {
								result.style = CalendarTheme.redTheme;
								result.updateIndex(5);
							} else {
								fastUpBuffer = (Calendar) easter.clone();
								fastUpBuffer.add(Calendar.DATE, 7);
								// Covers Pascha +1 to +6.
								if (FastingCalendar.isAfterYearDay(day, easter) &&
									FastingCalendar.isBeforeYearDay(day, fastUpBuffer))
								{
									result.style = CalendarTheme.redBadgeTheme;
									result.updateIndex(5);
								} else {
									fastLowBuffer = (Calendar) easter.clone();
									fastLowBuffer.add(Calendar.DATE, 6);
									fastUpBuffer = (Calendar) fastLowBuffer.clone();
									fastUpBuffer.add(Calendar.DATE, 51);
									// Pascha +7 to +56 only gets the green style here; the fast
									// index still comes from the checks below.
									if (FastingCalendar.isAfterYearDay(day, fastLowBuffer) &&
										FastingCalendar.isBeforeYearDay(day, fastUpBuffer))
									{
										result.style = CalendarTheme.greenTheme;
									}
									fastLowBuffer.add(Calendar.DATE, 43);
									// Covers Pascha +50 to +56.
									if (FastingCalendar.isAfterYearDay(day, fastLowBuffer) &&
										FastingCalendar.isBeforeYearDay(day, fastUpBuffer))
									{
										result.updateIndex(5);
									} else {
										fastUpBuffer.add(Calendar.DATE, -1);
										// From Pascha +57 up to June 28, with the year ignored.
										if (FastingCalendar.isAfterYearDay(day, fastUpBuffer) &&
											FastingCalendar.isBeforeMonthDay(day, Calendar.JUNE, 29))
										{
											result.style = CalendarTheme.blueTheme;
											if (isMealFreeDay(day)) {
												result.updateIndex(0);
											} else if (isSaturdayOrSunday(day)) {
												result.updateIndex(2);
											} else {
												result.updateIndex(1);
											}
										} else if (FastingCalendar.isAfterMonthDay(day, Calendar.JULY, 31) &&
											FastingCalendar.isBeforeMonthDay(day, Calendar.AUGUST, 15))
											{
												// Covers Aug 1 to 14.
												result.style = CalendarTheme.redGreenTheme;
												if (isSaturdayOrSunday(day)) {
													result.updateIndex(1);
												} else {
													result.updateIndex(0);
												}
										} else if (FastingCalendar.isOnDate(day, 15, Calendar.AUGUST)) {
											result.style = CalendarTheme.navyTheme;
											// On a Wednesday or Friday, Aug 15 takes index 2
											// instead of 5.
											if (isWedOrFri(day)) {
												result.updateIndex(2);
											} else {
												result.updateIndex(5);
											}
										} else if (FastingCalendar.isOnDate(day, 29, Calendar.AUGUST)) {
											result.style = CalendarTheme.goldTheme;
											if (isSaturdayOrSunday(day)) {
												result.updateIndex(1);
											} else {
												result.updateIndex(0);
											}
										} else if (FastingCalendar.isOnDate(day, 14, Calendar.SEPTEMBER)) {
											result.style = CalendarTheme.goldTheme;
											result.updateIndex(1);
										} else if (FastingCalendar.isAfterMonthDay(day, Calendar.NOVEMBER, 14) &&
												FastingCalendar.isBeforeMonthDay(day, Calendar.DECEMBER, 20))
										{
											// Covers Nov 15 to Dec 19.
											result.style = CalendarTheme.blueBadgeTheme;
											if (isMealFreeDay(day)) {
												result.updateIndex(0);
											} else if (isSaturdayOrSunday(day)) {
												result.updateIndex(2);
											} else {
												result.updateIndex(1);
											}
										} else if (FastingCalendar.isAfterMonthDay(day, Calendar.DECEMBER, 19) &&
												FastingCalendar.isBeforeMonthDay(day, Calendar.DECEMBER, 25))
											{
												// Dec 20 to 24 has no weekend case, unlike the range
												// above.
												result.style = CalendarTheme.blueBadgeTheme;
												if (isMealFreeDay(day)) {
													result.updateIndex(0);
												} else {
													result.updateIndex(1);
												}
										} else if (FastingCalendar.isOnDate(day, 25, Calendar.DECEMBER)) {
											result.style = CalendarTheme.plainBlueTheme;
											result.updateIndex(5);
										} else if (isWedOrFri(day)) {
											// Any other Wednesday or Friday takes index 4; all
											// remaining days take 5.
											result.updateIndex(4);
										} else {
											result.updateIndex(5);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return result;
	}
}
