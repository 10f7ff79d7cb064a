/*
 * Holds the parsed content URI of the extension registration provider.
 */
package unnamed;

import android.net.Uri;

public final class RegistrationContract {
	protected final static Uri registrationUri = Uri.parse(
		"content://com.sonyericsson.extras.liveware.aef.registration");
}
