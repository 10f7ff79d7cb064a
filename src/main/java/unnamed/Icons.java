/*
 * Each field holds a generated R.drawable id, not a loaded image. Frames and badges come in the
 * same six colours, purple, light, red, blue, green and gold, so each frame has a badge of its
 * colour by name.
 */
package unnamed;

import eir.synaxarion.en.extension.smartwatch.R;

/**
 * Drawable resource ids of the menu items and of the themes' frames and badges.
 */
public final class Icons {
    /**
     * One icon for each of six menu entries: date, year, link, second link, style and share.
     */
    public static final int menuDate = R.drawable.menu_date;
    public static final int menuYear = R.drawable.menu_year;
    public static final int menuLink = R.drawable.menu_link;
    public static final int menuSecondLink = R.drawable.menu_second_link;
    public static final int menuStyle = R.drawable.menu_style;
    public static final int menuShare = R.drawable.menu_share;
    public static final int purpleFrame = R.drawable.frame_purple;
    public static final int lightFrame = R.drawable.frame_light;
    public static final int redFrame = R.drawable.frame_red;
    public static final int blueFrame = R.drawable.frame_blue;
    public static final int greenFrame = R.drawable.frame_green;
    public static final int goldFrame = R.drawable.frame_gold;
    public static final int purpleBadge = R.drawable.badge_purple;
    public static final int lightBadge = R.drawable.badge_light;
    public static final int redBadge = R.drawable.badge_red;
    public static final int blueBadge = R.drawable.badge_blue;
    public static final int greenBadge = R.drawable.badge_green;
    public static final int goldBadge = R.drawable.badge_gold;
}
