package unnamed;

import android.graphics.Rect;

/**
 * The part of the widget that takes touches: the whole widget face, as large as the widget_width
 * and widget_height dimensions (128 x 110 px).
 */
public final class WidgetTouchArea {
    /**
     * Rect.contains excludes the right and bottom edges, so it takes x 0 to 127 and y 0 to 109.
     */
    public static final Rect bounds = new Rect(0, 0, 128, 110);
}
