/*
 * Defines a fixed set of color themes, each holding text, info, accent and highlight colors, a
 * frame icon, a gradient background, a season index, a badge icon and a year color. The static
 * block parses the colors and builds the gradients first, then builds the twelve themes from them,
 * so that order must hold. The private constructor means these static instances are the only ones;
 * CalendarEntry starts with navyTitleTheme.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class CalendarTheme {

    /**
     * Colors are parsed once at class load and shared by all themes.
     */
    private static final int white;
    private static final int yellow;
    private static final int gray;
    private static final int lightGray;
    private static final int darkGray;
    private static final int darkGrayText;
    private static final int red;
    private static final int navy;
    private static final int shadow;
    private static final int highlight;
    /**
     * Each gradient object is shared by every theme that uses it, so any change to one of them
     * shows in all of those themes.
     */
    private static final GradientDrawable purpleGradient;
    private static final GradientDrawable lightGradient;
    private static final GradientDrawable redGradient;
    private static final GradientDrawable blueGradient;
    private static final GradientDrawable greenGradient;
    private static final GradientDrawable goldGradient;
    public int textColor;
    public int infoColor;
    public int accentColor;
    public int highlightColor;
    public int frameIcon;
    public GradientDrawable background;
    /**
     * Indexes seasonNames in CalendarEntry, so it must stay below that array's length.
     */
    public int seasonIndex;
    /**
     * Zero for themes with no badge icon.
     */
    public int iconResource;
    public int yearColor;
    static final CalendarTheme defaultTheme;
    static final CalendarTheme outlinedTheme;
    static final CalendarTheme redTheme;
    static final CalendarTheme redBadgeTheme;
    static final CalendarTheme redGreenTheme;
    static final CalendarTheme navyTheme;
    static final CalendarTheme blueTheme;
    static final CalendarTheme blueBadgeTheme;
    static final CalendarTheme plainBlueTheme;
    static final CalendarTheme greenTheme;
    static final CalendarTheme goldTheme;
    static final CalendarTheme navyTitleTheme;

    static {
        white = Color.parseColor("#ffffff");
        yellow = Color.parseColor("#f1e348");
        gray = Color.parseColor("#afafaf");
        lightGray = Color.parseColor("#bfbfbf");
        darkGray = Color.parseColor("#8a8a8a");
        darkGrayText = Color.parseColor("#666666");
        red = Color.parseColor("#a40211");
        navy = Color.parseColor("#122a60");
        shadow = Color.parseColor("#338a8a8a");
        highlight = Color.parseColor("#33ffffff");
        purpleGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#7815ca"), Color.parseColor("#340949")});
        lightGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#eeeeee"), Color.parseColor("#c4c2b7")});
        redGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#991f42"), Color.parseColor("#560520")});
        blueGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#486394"), Color.parseColor("#29375d")});
        greenGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#8ba97c"), Color.parseColor("#305d2a")});
        goldGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#e2d798"), Color.parseColor("#b5a248")});
        // Constructor order: text, info, accent, highlight, frame, background, season index,
        // badge, year color. Season indexes run from 0 to 6, so seasonNames needs at least seven
        // entries.
        defaultTheme = new CalendarTheme(white, yellow, gray, yellow, Icons.purpleFrame, purpleGradient, 1, Icons.purpleBadge, highlight);
        outlinedTheme = new CalendarTheme(white, yellow, gray, white, Icons.purpleFrame, purpleGradient, 2, 0, highlight);
        redTheme = new CalendarTheme(red, darkGrayText, darkGray, red, Icons.lightFrame, lightGradient, 0, 0, shadow);
        redBadgeTheme = new CalendarTheme(red, darkGrayText, darkGray, red, Icons.lightFrame, lightGradient, 3, Icons.lightBadge, shadow);
        redGreenTheme = new CalendarTheme(white, yellow, gray, yellow, Icons.redFrame, redGradient, 4, Icons.redBadge, highlight);
        navyTheme = new CalendarTheme(white, yellow, gray, white, Icons.redFrame, redGradient, 0, 0, highlight);
        blueTheme = new CalendarTheme(white, yellow, gray, yellow, Icons.blueFrame, blueGradient, 5, Icons.blueBadge, highlight);
        blueBadgeTheme = new CalendarTheme(white, yellow, gray, yellow, Icons.blueFrame, blueGradient, 6, Icons.blueBadge, highlight);
        plainBlueTheme = new CalendarTheme(white, yellow, gray, white, Icons.blueFrame, blueGradient, 0, 0, highlight);
        greenTheme = new CalendarTheme(white, gray, lightGray, yellow, Icons.greenFrame, greenGradient, 0, Icons.greenBadge, highlight);
        goldTheme = new CalendarTheme(red, darkGrayText, darkGray, red, Icons.goldFrame, goldGradient, 0, 0, shadow);
        navyTitleTheme = new CalendarTheme(navy, darkGrayText, darkGray, red, Icons.goldFrame, goldGradient, 0, Icons.goldBadge, shadow);
    }

    /**
     * Stores the arguments as they are; nothing is checked.
     */
    private CalendarTheme(int textColor, int infoColor, int accentColor, int highlightColor, int frameIcon, GradientDrawable background, int seasonIndex, int iconResource, int yearColor) {
        this.textColor = textColor;
        this.infoColor = infoColor;
        this.accentColor = accentColor;
        this.highlightColor = highlightColor;
        this.frameIcon = frameIcon;
        this.background = background;
        this.seasonIndex = seasonIndex;
        this.iconResource = iconResource;
        this.yearColor = yearColor;
    }
}
