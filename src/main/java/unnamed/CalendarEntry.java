/*
 * Builds one calendar line, either from a coded title string or from a provider's data for a given
 * day. It keeps a title, body text, an optional suffix, an icon, raw text and an index into
 * fastNames. Leading markers set the entry's kind: ( or { mean raw text, . means special, ^ means
 * special with a locked index, and / means archive. The markers &, % and ^ on the title or text
 * also pick the index. applyData merges provider data according to these flags, and describeDay
 * and getDisplayText build the output strings from the fields.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;

public final class CalendarEntry {

    public String title;
    /**
     * Raw text: either a title starting with ( or {, or the fourth provider element; describeDay
     * treats a leading { specially.
     */
    String rawText;
    private String text;
    private String suffix;
    /**
     * -1 means unset; stripMarkers sets 0, 1 or 2, and updateIndex can raise it. describeDay uses
     * it to index fastNames, so it must be set before that call.
     */
    private int selectedIndex;
    private String[] fastNames;
    private String[] weekdayNames;
    private String[] seasonNames;
    private char separator;
    public CalendarTheme style;
    public int dayIcon;
    public boolean shortenDay;
    public boolean isArchive;
    public boolean hasDate;
    public boolean isSpecial;
    /**
     * Set by a ^ marker; it stops updateIndex from raising the index above 0.
     */
    private boolean fixedIndex;

    /**
     * For the input "A|B", the title becomes "A" and the suffix becomes "B". Any text after a
     * second | is dropped.
     */
    CalendarEntry(String title, int dayIcon, String[] fastNames, String[] weekdayNames, String[] seasonNames, char separator, boolean shortenDay) {
        this.selectedIndex = -1;
        this.style = CalendarTheme.navyTitleTheme;
        this.dayIcon = 0;
        this.shortenDay = true;
        this.isArchive = false;
        this.hasDate = false;
        this.isSpecial = false;
        this.fixedIndex = false;
        this.dayIcon = dayIcon;
        this.fastNames = fastNames;
        this.weekdayNames = weekdayNames;
        this.seasonNames = seasonNames;
        this.separator = separator;
        this.shortenDay = shortenDay;
        if (title.contains("|")) {
            String[] pair = title.split("[|]");
            title = pair[0];
            this.suffix = pair[1];
        } else {
            this.suffix = null;
        }
        // A ( or { title is stored only as raw text; the title stays null and no markers are
        // stripped.
        if (title.startsWith("(") || title.startsWith("{")) {
            this.rawText = title;
            this.isSpecial = true;
            return;
        }
        // A . prefix keeps the rest of the title as it is, without stripping markers.
        if (title.startsWith(".")) {
            this.title = title.substring(1);
            this.isSpecial = true;
            this.hasDate = true;
            return;
        }
        // Here normalizeText strips the ^ and locks the index at 0.
        if (title.startsWith("^")) {
            this.title = title;
            normalizeText();
            this.isSpecial = true;
            this.hasDate = true;
            return;
        }
        this.title = title;
        normalizeText();
        this.hasDate = true;
        // The archive title is reset from the unstripped argument minus its slash, so any marker
        // that follows the slash stays in the title.
        if (title.startsWith("/")) {
            this.title = title.substring(1);
            this.isArchive = true;
            this.isSpecial = true;
        }
    }

    /**
     * A new entry is neither special nor archive, so applyData takes its plain branch and uses
     * data[0] as the title and data[1] as the text.
     */
    CalendarEntry(Calendar day, DayDataProvider provider, String[] fastNames, String[] weekdayNames, String[] seasonNames, char separator, boolean shortenDay) {
        this.selectedIndex = -1;
        this.style = CalendarTheme.navyTitleTheme;
        this.dayIcon = 0;
        this.shortenDay = true;
        this.isArchive = false;
        this.hasDate = false;
        this.isSpecial = false;
        this.fixedIndex = false;
        this.fastNames = fastNames;
        this.weekdayNames = weekdayNames;
        this.seasonNames = seasonNames;
        this.separator = separator;
        this.shortenDay = shortenDay;
        applyData(day, provider);
    }

    /**
     * The & and % markers give index 2 and 1 only when no index is set yet, so the first marker
     * seen wins. ^ always overrides with 0 and locks it.
     */
    private String stripMarkers(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (text.startsWith("&")) {
                text = text.substring(1);
                if (this.selectedIndex < 0) {
                    this.selectedIndex = 2;
                }
            } else if (text.startsWith("%")) {
                text = text.substring(1);
                if (this.selectedIndex < 0) {
                    this.selectedIndex = 1;
                }
            } else if (text.startsWith("^")) {
                text = text.substring(1);
                this.selectedIndex = 0;
                this.fixedIndex = true;
            }
        }
        return text;
    }

    private void normalizeText() {
        this.title = stripMarkers(this.title);
        this.text = stripMarkers(this.text);
    }

    /**
     * Example: weekday "Monday", shortenDay on, season "S", raw "R", fast name "F". This gives
     * "Mon." then "Mon., S" then "Mon., S. R" and finally "Mon., S. R. F.".
     */
    public final String describeDay(Calendar day) {
        String source;
        boolean shortened = true;
        if (this.rawText == null || !this.rawText.startsWith("{")) {
            // Sunday, 1, maps to index 0.
            source = this.weekdayNames[day.get(Calendar.DAY_OF_WEEK) - 1];
            boolean textCut = false;
            // The weekday is cut to three letters plus a dot only when shortening is on, a season
            // name exists, raw text exists and the name is longer than three letters.
            if (!this.shortenDay || this.seasonNames[this.style.seasonIndex] == null || this.rawText == null || source.length() <= 3) {
                shortened = false;
            } else {
                source = source.substring(0, 3) + ".";
            }
            if (this.seasonNames[this.style.seasonIndex] != null) {
                source = source + ", " + this.seasonNames[this.style.seasonIndex];
                textCut = true;
            }
            // The ". " joiner is skipped only for a shortened name with no season, because its own
            // dot already ends it.
            if (this.rawText != null) {
                if (textCut || !shortened) {
                    source = source + ". ";
                }
                source = source + this.rawText;
            }
        } else {
            // For { raw text, the text after the brace replaces the weekday name.
            source = this.rawText.substring(1);
            if (this.seasonNames[this.style.seasonIndex] != null) {
                source = source + ", " + this.seasonNames[this.style.seasonIndex];
            }
        }
        return source + ". " + this.fastNames[this.selectedIndex] + ".";
    }

    /**
     * Only archive entries are cleaned, and only when shortenDay is on.
     */
    final void cleanText() {
        if (this.shortenDay && this.text != null) {
            // A separator at position 0 does not cut the text.
            if (this.text.indexOf(this.separator) > 0) {
                this.text = this.text.substring(0, this.text.indexOf(this.separator));
            }
            // Removes a hyphen that sits between two non-digits, so "a-b" becomes "ab" while "1-2"
            // stays as it is. The lines below abbreviate some words.
            this.text = this.text.replaceAll("(\\D)-(\\D)", "$1$2");
            this.text = this.text.replaceAll("архиепископа", "архиеп.");
            this.text = this.text.replaceAll("архиепископов", "архиеп.");
            this.text = this.text.replaceAll("пресвитера", "пресв.");
            this.text = this.text.replaceAll("диакона", "диак.");
        }
    }

    /**
     * Example: an index of 1 set by % is raised to 2 by updateIndex(2). An index locked at 0 by ^
     * does not change.
     */
    final void updateIndex(int newIndex) {
        if (this.selectedIndex < 0 || (this.selectedIndex < newIndex && !this.fixedIndex)) {
            this.selectedIndex = newIndex;
        }
    }

    final void applyData(Calendar day, DayDataProvider provider) {
        // Provider data with one element is only text; two adds title and text, three a day
        // icon, four raw text.
        Object[] data = provider.getDayEntries(day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH) - 1);
        if (data.length > 1) {
            // On special entries, an & first element turns the current title plus separator into a
            // prefix of the text and becomes the new title; its marker is stripped below.
            if (this.isSpecial) {
                if (data[0] != null && ((String) data[0]).startsWith("&")) {
                    this.text = this.title == null ? (String) data[1] : this.title + this.separator + ((String) data[1]);
                    this.title = (String) data[0];
                    this.hasDate = true;
                } else if (!this.shortenDay) {
                    if (this.title == null || !this.hasDate) {
                        if (data[0] != null) {
                            this.title = (String) data[0];
                        }
                    }
                    this.text = (String) data[1];
                } else if (this.title == null) {
                    this.text = (String) data[1];
                }
            } else if (this.isArchive) {
                if (data[0] == null) {
                    this.text = (String) data[1];
                } else {
                    this.text = (String) data[0];
                }
            } else {
                if (data[0] != null) {
                    this.title = (String) data[0];
                }
                this.text = (String) data[1];
            }
        } else {
            this.text = (String) data[0];
        }
        // Markers from provider strings are stripped here, so they can still set the index.
        normalizeText();
        if (this.isArchive) {
            cleanText();
        }
        // A provider icon overrides an existing one only on special entries.
        if (data.length >= 3 && (this.dayIcon == 0 || this.isSpecial)) {
            this.dayIcon = (Integer) data[2];
        }
        // Extra raw text is appended after ". " only when shortening is off; otherwise any
        // existing raw text is kept.
        if (data.length == 4 && data[3] != null) {
            if (this.rawText == null) {
                this.rawText = (String) data[3];
            } else if (!this.shortenDay) {
                this.rawText = this.rawText + ". " + ((String) data[3]);
            }
        }
    }

    /**
     * Example: text "X", separator ',', suffix "Y" gives "X,Y".
     */
    public final String getDisplayText() {
        return this.suffix == null ? this.text : this.text + this.separator + this.suffix;
    }
}
