/*
 * Registration content URI extended with the "extensions" path segment.
 */
package unnamed;

import android.net.Uri;

public interface ExtensionsUri {
    public static final Uri extensionsUri =
            Uri.withAppendedPath(RegistrationContract.registrationUri,
                    "extensions");
}
