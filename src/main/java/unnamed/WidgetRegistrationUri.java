/*
 * Registration content URI extended with the "widget_registration" path segment.
 */
package unnamed;

import android.net.Uri;

public interface WidgetRegistrationUri {
    public static final Uri widgetRegistrationUri =
            Uri.withAppendedPath(RegistrationContract.registrationUri,
                    "widget_registration");
}
