/*
 * Registration content URI extended with the "registrations" path segment.
 */
package unnamed;

import android.net.Uri;

public interface RegistrationsUri {
    public static final Uri registrationsUri =
            Uri.withAppendedPath(RegistrationContract.registrationUri,
                    "registrations");
}
