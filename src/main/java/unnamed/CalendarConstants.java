/*
 * Fixed English name tables for months, weekdays, fast levels, seasons, movable feasts and special
 * Sundays. Their layout matches the arrays that FastingCalendar's constructor takes and reads by
 * index.
 */
package unnamed;

import eir.synaxarion.en.extension.smartwatch.R;

public final class CalendarConstants {
	/**
	 * In Calendar.MONTH order, so index 0 is January and index 11 is December.
	 */
	public static final String[] monthNames = {
        "January", "February", "March", "April", "May", "June", "July",     
		"August", "September", "October", "November", "December"
    };
	/**
	 * Sunday sits at index 0, while Calendar.SUNDAY is 1. A lookup by DAY_OF_WEEK therefore needs
	 * one subtracted.
	 */
	public static final String[] weekdayNames = {
        "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday",
		"Saturday"
    };
	/**
	 * Six entries, one for each rating from 0 to 5 that FastingCalendar passes to updateIndex,
	 * from strictest to none.
	 */
	public static final String[] fastNames = {
		"Strict fast", "Oil", "Fish", "No meat", "Fast", "No fasting"
	};
	/**
	 * Movable feasts data table. Each entry holds the title of the movable
	 * feast, its offset in days relative to Pascha (negative is before,
	 * positive after) and a drawable id for its icon (0 if no icon is
	 * intended).
	 */
	public static final Object[][] movableFeastTable = {
		{"{Sunday of the Publican and the Pharisee", -70, 0},
		{"{Sunday of the Prodigal Son", -63, R.drawable.bludniot_sin},
		{"{Sat. Commem. of the Dead", -57, 0},
		{"{Meat-fare Sunday", -56, 0},
		{"{Cheese-fare (Forgiveness) Sunday", -49, 0},
		{"{Sat. of St. Theodore Tyro", -43, 0},
		{"{Sunday of Orthodoxy", -42, 0},
		{"{Sunday of St Gregory Palamas", -35, R.drawable.palama},
		{"{Adoration of the Holy Cross", -28, 0},
		{"{Sun. of St John of the Ladder", -21, R.drawable.sv_jovan_lestvicnik},
		{"(Read. of the Great Canon)", -18, 0},
		{"{Sunday of St Mary of Egypt", -14, R.drawable.sv_marija_egipetska},
		{"{Lazarus Saturday", -8, R.drawable.lazar},
		{"&Palm Sunday", -7, R.drawable.cvetnici},
		{".Great Monday\nof the blessed Joseph", -6, 0},
        {".Great Tuesday\nof the ten virgins", -5, R.drawable.desette_devojki},
        {".Great Wednesday\nof the Anoitation\nof Jesus Christ", -4, R.drawable.pomazuvanje_so_miro},
        {".Great Thursday\nof the\nMystical Supper", -3, R.drawable.mienjeto_noze},
        {".Great Friday\nof the Passions\nof Our Lord Jesus Christ", -2, R.drawable.raspetie},
        {"^Great Saturday\nthe descent\nof Christ into Hades", -1, R.drawable.sleguvanje_vo_adot},
        {"The Bright\nResurrection of Christ\nHoly Pascha", 0, R.drawable.voskresenie},
        {"/Bright Monday", 1, R.drawable.voskresenie},
        {"/Bright Tuesday", 2, R.drawable.voskresenie},
        {"/Life-giving Spring", 5, R.drawable.zivotopriemen_izvor},
        {"{Thomas' Sunday", 7, R.drawable.toma},
        {"{Sunday of the Myrrh-bearing Women", 14, R.drawable.mironosici},
        {"{Sunday of the Paralytic", 21, R.drawable.raslabeniot},
        {"(Mid-Pentecost)", 24, 0},
        {"{Sunday of the Samaritan Woman", 28, R.drawable.samarjankata},
        {"{Sunday of the Blind Man", 35, R.drawable.slepiot},
        {"{Wednesday. Apodosis of Pascha", 38, 0},
        {"Ascension of the Lord", 39, R.drawable.voznesenie},
        {"{Fathers of the 1st Ecum. Council", 42, 0},
        {"{Friday. Apodosis of the Ascension", 47, 0},
        {"{Sat. Commem. of the Dead", 48, 0},
        {"Pentecost \u2014 Trinity Sunday", 49, R.drawable.pedesetnica},
        {"Day of the Holy Spirit", 50, 0},
        {"{Saturday. Apodosis of Pentecost", 55, 0},
        {"{Sunday of All Saints", 56, 0}
	};
	/**
	 * Slot 0 holds null, so only indexes from 1 upward name an actual season.
	 */
	public static final String[] seasonNames;
    public static final String specialFeastNames[];
    
    /**
     * Both final arrays are declared without initializers, so this block must assign each of them
     * exactly once.
     */
    static
	{
		seasonNames = new String[] {
			null, "Great Lent", "Holy week", "Bright week",
			"Dormition fast","Apostles' fast", "Nativity fast"
		};
		
		// Thirteen names, matched by index to FastingCalendar's fastingDates. Slots 0 to 2 are the
		// Sundays around the preceding Nativity, 3 and 4 are around Theophany, 5 and 6 are around
		// the Elevation, 7 is the six councils and 8 is the seventh council. Slots 9 to 11 are
		// around the following Nativity and 12 is before the following Theophany. A leading "!"
		// makes getDayInfo strip it and replace the entry's title. Any other name replaces the raw
		// text as it stands.
		specialFeastNames = new String[] {
        "{Sun. of the Holy Forefathers", "{Sun. of the Holy Fathers", "!Right. Joseph, David & James",
        "{Sunday before Theophany", "{Sunday after Theophany", "{Sun. before the Elevation of the Cross", "{Sun. after the Elevation of the Cross",
		"!Fathers of the Six Ecum. Coun.", "!Fathers of the 7th Ecum. Coun.",
        "{Sun. of the Holy Forefathers", "{Sun. of the Holy Fathers", "!Right. Joseph, David & James",
		 "{Sunday before Theophany"
        };
	}

}
