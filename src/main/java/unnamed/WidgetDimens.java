package unnamed;

import eir.synaxarion.en.extension.smartwatch.R;

/**
 * Dimension resource ids of the widget and of its inner image.
 */
public final class WidgetDimens {
    /**
     * WidgetTouchArea writes this size out as 128 x 110 px; keep the two in step.
     */
    public static final int widgetWidth = R.dimen.widget_width;
    public static final int widgetHeight = R.dimen.widget_height;
    public static final int innerWidth = R.dimen.widget_inner_width;
    public static final int innerHeight = R.dimen.widget_inner_height;
}
