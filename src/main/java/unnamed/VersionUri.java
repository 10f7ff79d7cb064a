/*
 * Registration content URI extended with the "version" path segment.
 */
package unnamed;

import android.net.Uri;

public interface VersionUri {
    public static final Uri versionUri =
            Uri.withAppendedPath(RegistrationContract.registrationUri,
                    "version");
}
