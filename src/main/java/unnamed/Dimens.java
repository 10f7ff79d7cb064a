/*
 * Gives the year picker's dimension resources short names; each field holds the R.dimen id, which
 * Resources.getDimension turns into a size in pixels.
 */
package unnamed;

import eir.synaxarion.en.extension.smartwatch.R;

/**
 * Dimension resource ids of the year picker.
 */
public final class Dimens {
    public static final int labelTextSize = R.dimen.label_text_size;
    public static final int buttonTextSize = R.dimen.button_text_size;
    public static final int controlHeight = R.dimen.control_height;
    public static final int buttonWidth = R.dimen.button_width;
    public static final int valueTextSize = R.dimen.value_text_size;
    public static final int valueWidth = R.dimen.value_width;
}
