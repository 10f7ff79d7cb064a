/*
 * Supplies this extension's registration data: a ContentValues row with its name, icon URI,
 * configuration activity, key and package, the fixed registration and platform numbers, and a
 * check of widget sizes against both control classes.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import eir.synaxarion.en.extension.smartwatch.MyPreferenceActivity;
import eir.synaxarion.en.extension.smartwatch.R;

public final class ExtensionRegistrationInfo extends AbstractRegistration {
    /** Context. */
    final Context context;

    /**
     * Constructor.
     * 
     * @param context The context.
     */
    public ExtensionRegistrationInfo(final Context context) {
        // A null context is rejected at once, since every resource lookup below needs it.
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        this.context = context;
    }

    @Override
    public int getApiVersion() {
        return apiVersion;
    }

    @Override
    public boolean isCompatible(final int platformType, final int apiVersion) {
        // True only for platform type 128 together with API version 110.
        return (platformType == 128) && (apiVersion == 110);
    }

    @Override
    public ContentValues toContentValues() {
        // One icon URI is reused for both the large icon and the extension icon.
        final String iconUri = IconHelper.getUriString(context, R.drawable.icon);
        final ContentValues values = new ContentValues();
        values.put("configurationActivity", MyPreferenceActivity.class.getName());
        values.put("configurationText", context.getString(R.string.extension_name));
        values.put("name", context.getString(R.string.extension_name));
        // Same key string that SynaxarionExtension uses to schedule and cancel refreshes.
        values.put("extension_key", "eir.synaxarion.en.extension.smartwatch.key");
        values.put("iconLargeUri", iconUri);
        values.put("extensionIconUri", iconUri);
        values.put("notificationApiVersion", getNotificationApiVersion());
        values.put("packageName", context.getPackageName());
        return values;
    }

    @Override
    public boolean isWidgetSize(final int w, final int h) {
        // && binds tighter than ||, so this is true when width and height both match either
        // control's pixel size.
        return w == SynaxarionControl.getControlWidth(context) && h == SynaxarionControl.getControlHeight(context)
                || w == SmartWatch2Control.getControlWidth(context) && h == SmartWatch2Control.getControlHeight(context);
    }

    @Override
    public int getRegistrationType() {
        return 1;
    }

    @Override
    public int getPlatformType() {
        return 2;
    }

    @Override
    public int getNotificationApiVersion() {
        return apiVersion;
    }
}
