/*
 * Registration content URI extended with the "device" path segment.
 */
package unnamed;

import android.net.Uri;

public interface DeviceUri {
    public static final Uri deviceUri =
            Uri.withAppendedPath(RegistrationContract.registrationUri,
                    "device");
}
