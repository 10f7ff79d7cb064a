/*
 * Registration content URI extended with the "sensor" path segment.
 */
package unnamed;

import android.net.Uri;

public interface SensorUri {
    public static final Uri sensorUri =
            Uri.withAppendedPath(RegistrationContract.registrationUri,
                    "sensor");
}
