/*
 * Stand-in for the watch vendor's extension library, which no registry serves: what an extension
 * tells the host when it registers.
 */
package unnamed;

import android.content.ContentValues;

public abstract class AbstractRegistration {
    /** The version of the host's extension API that the extension is written for. */
    protected int apiVersion = 1;

    public abstract int getApiVersion();

    public abstract boolean isCompatible(int platformType, int apiVersion);

    public abstract ContentValues toContentValues();

    public abstract boolean isWidgetSize(int width, int height);

    public abstract int getRegistrationType();

    public abstract int getPlatformType();

    public abstract int getNotificationApiVersion();
}
