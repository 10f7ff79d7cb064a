/*
 * Supplies the array of entries for a day, given a zero-based month and day.
 */
package unnamed;

public abstract class DayDataProvider {

    public abstract Object[] getDayEntries(int month, int dayOfMonth);
}
