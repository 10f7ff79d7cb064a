package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import eir.synaxarion.en.extension.smartwatch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The day data and the fasting rules, through FastingCalendar as the phone app builds it. */
@RunWith(RobolectricTestRunner.class)
public class DayDataTest {
    /**
     * clear() drops the time of day, so only year, month and day are set; the month is 0-based.
     */
    private static Calendar date(int year, int month, int day) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month, day);
        return date;
    }

    /** The entry of a date, in the new style unless oldStyle is set, with its fasting rule. */
    private static CalendarEntry entry(boolean oldStyle, Calendar date) {
        return new FastingCalendar(date, oldStyle, new DefaultPalette(), CalendarConstants.fastNames, CalendarConstants.weekdayNames,
                CalendarConstants.movableFeastTable, CalendarConstants.seasonNames, CalendarConstants.specialFeastNames, false)
                .getDayInfo(date);
    }

    /**
     * The rule is what follows the last ". ", so "Sunday, Great Lent. Fish." gives "Fish.".
     */
    private static String rule(Calendar date) {
        String description = entry(false, date).describeDay(date);
        return description.substring(description.lastIndexOf(". ") + 2);
    }

    @Test
    public void greatFeastGivesItsTitleAndFastingRule() {
        // 6 August 2025, a Wednesday in the Dormition fast: the feast allows fish.
        CalendarEntry transfiguration = entry(false, date(2025, Calendar.AUGUST, 6));
        // A great feast has a title as well as a rule.
        assertEquals("The Transfiguration", transfiguration.title);
        assertEquals("Fish.", rule(date(2025, Calendar.AUGUST, 6)));
        // The next day has no such marker: a strict fast.
        assertEquals("Strict fast.", rule(date(2025, Calendar.AUGUST, 7)));
    }

    @Test
    public void plainDayGivesItsCommemorations() {
        CalendarEntry day = entry(false, date(2025, Calendar.JANUARY, 18));
        // A plain day has no title; its text is the day's commemorations.
        assertNull(day.title);
        assertEquals("Sts. Athanasius and Cyril, Archbishops of Alexandria", day.getDisplayText());
        // 29 February has its own entry in a leap year.
        assertEquals("St. John Cassian the Roman", entry(false, date(2024, Calendar.FEBRUARY, 29)).getDisplayText());
    }

    @Test
    public void movableFeastsFollowPaschaInEitherStyle() {
        // Pascha 2025: 20 April in the new style, 7 April in the old.
        CalendarEntry pascha = entry(false, date(2025, Calendar.APRIL, 20));
        assertTrue(pascha.title.contains("Resurrection"));
        // Pascha carries its own day icon.
        assertEquals(R.drawable.voskresenie, pascha.dayIcon);
        // Old-style Pascha, 7 April, is found as well.
        assertTrue(entry(true, date(2025, Calendar.APRIL, 7)).title.contains("Resurrection"));
        assertEquals("Palm Sunday", entry(false, date(2025, Calendar.APRIL, 13)).title);
    }

    @Test
    public void fastingFollowsTheSeasonAndTheWeekday() {
        assertEquals("Strict fast.", rule(date(2025, Calendar.MARCH, 12)));  // a Lenten Wednesday
        assertEquals("Oil.", rule(date(2025, Calendar.MARCH, 15)));          // a Lenten Saturday
        assertEquals("No fasting.", rule(date(2025, Calendar.APRIL, 23)));   // Wednesday of Bright Week
        assertEquals("Fast.", rule(date(2025, Calendar.OCTOBER, 1)));        // an ordinary Wednesday
        assertEquals("No fasting.", rule(date(2025, Calendar.OCTOBER, 2)));  // an ordinary Thursday
        assertEquals("Fish.", rule(date(2025, Calendar.MARCH, 25)));         // the Annunciation in Lent
    }

    @Test
    public void specialSundayNamesFallInTheYearShown() {
        // In the old style 2029 has Nativity on Sunday 7 January; 8 January in the Menaion is Sunday
        // 21 January, the Sunday after Theophany.
        Calendar day = date(2029, Calendar.JANUARY, 8);
        assertTrue(entry(true, day).describeDay(day).startsWith("Sunday after Theophany"));
    }
}
