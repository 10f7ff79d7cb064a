package unnamed;

import eir.synaxarion.en.extension.smartwatch.R;

/**
 * Layout resource id of the widget face.
 */
public final class LayoutIds {
    /**
     * Renaming the widget layout file means changing this id too.
     */
    public static final int widget = R.layout.widget;
}
