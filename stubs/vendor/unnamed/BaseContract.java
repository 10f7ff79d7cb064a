/*
 * Stand-in for the watch vendor's extension library, which no registry serves: the base URI of the
 * host's notification provider.
 */
package unnamed;

import android.net.Uri;

public interface BaseContract {
    Uri baseUri = Uri.parse("content://com.sonyericsson.extras.liveware.aef.notification");
}
