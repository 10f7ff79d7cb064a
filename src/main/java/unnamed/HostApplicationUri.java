/*
 * Registration content URI extended with the "host_application" path segment.
 */
package unnamed;

import android.net.Uri;

public interface HostApplicationUri {
    public static final Uri hostApplicationUri =
            Uri.withAppendedPath(RegistrationContract.registrationUri,
                    "host_application");
}
