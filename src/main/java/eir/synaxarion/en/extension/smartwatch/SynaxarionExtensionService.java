/*
 * Builds the three parts the extension service asks for: the registration info, a control per host
 * app package and a widget per host app package. The control's class is chosen from that host's
 * display size, read through the content resolver.
 */
package eir.synaxarion.en.extension.smartwatch;

import android.database.Cursor;

import com.sonyericsson.extras.liveware.extension.util.ExtensionService;

import unnamed.AbstractControl;
import unnamed.AbstractRegistration;
import unnamed.AbstractWidgetExtension;
import unnamed.DisplayUri;
import unnamed.ExtensionRegistrationInfo;
import unnamed.SmartWatch2Control;
import unnamed.SynaxarionControl;
import unnamed.SynaxarionExtension;

/**
 * The extension's start: its registration, the control for each watch and its widget.
 */
public final class SynaxarionExtensionService extends ExtensionService {

    @Override
    protected AbstractRegistration getRegistrationInformation() {
        return new ExtensionRegistrationInfo(this);
    }

    /** SmartWatch2Control for a display of the second watch's size, else SynaxarionControl. */
    @Override
    protected AbstractControl createControl(final String hostAppPackageName) {
        final Cursor display = getContentResolver().query(DisplayUri.displayUri, null, "hostAppPackageName = ?",
                new String[] { hostAppPackageName }, null);
        // Only the first display row counts, and both width and height must equal the second
        // watch's control size; with no row the result is false and SynaxarionControl is used.
        final boolean secondWatch = display.moveToFirst()
                && display.getInt(display.getColumnIndexOrThrow("width")) == SmartWatch2Control.getControlWidth(this)
                && display.getInt(display.getColumnIndexOrThrow("height")) == SmartWatch2Control.getControlHeight(this);
        display.close();
        return secondWatch ? new SmartWatch2Control(this, hostAppPackageName) : new SynaxarionControl(this, hostAppPackageName);
    }

    @Override
    protected AbstractWidgetExtension createWidget(final String hostAppPackageName) {
        return new SynaxarionExtension(hostAppPackageName, this);
    }
}
