/*
 * Registration content URI extended with the "sensor_type" path segment.
 */
package unnamed;

import android.net.Uri;

public interface SensorTypeUri {
    public static final Uri sensorTypeUri =
            Uri.withAppendedPath(RegistrationContract.registrationUri,
                    "sensor_type");
}
