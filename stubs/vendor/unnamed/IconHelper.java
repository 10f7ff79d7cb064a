/*
 * Stand-in for the watch vendor's extension library, which no registry serves: the URI by which
 * the host loads one of the extension's drawables.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

public final class IconHelper {
    public static String getUriString(final Context context, final int resourceId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resourceId;
    }
}
