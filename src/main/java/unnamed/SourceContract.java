/*
 * Content URI formed by appending "source" to BaseContract's base URI.
 */
package unnamed;

import android.net.Uri;

public interface SourceContract {
    Uri sourceUri = Uri.withAppendedPath(BaseContract.baseUri, "source");
}
