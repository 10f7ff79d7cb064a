/*
 * Registration content URI extended with the "display" path segment.
 */
package unnamed;

import android.net.Uri;

public interface DisplayUri {
    public static final Uri displayUri =
            Uri.withAppendedPath(RegistrationContract.registrationUri,
                    "display");
}
