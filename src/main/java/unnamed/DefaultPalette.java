package unnamed;

public final class DefaultPalette extends DayDataProvider {
	private static final Object[][][] days = new Object[12][31][];
	static { for (Object[][] m : days) for (int d = 0; d < 31; d++) m[d] = new Object[] {"St. Test;rSt. Other"}; }
	@Override
	public Object[] getDayEntries(int month, int dayOfMonth) {
		return days[month][dayOfMonth];
	}
}
