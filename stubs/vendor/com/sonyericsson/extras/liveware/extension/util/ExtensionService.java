/*
 * Stand-in for the watch vendor's extension library, which no registry serves: the service that
 * takes the host's intents, registers the extension with the host and runs its controls and
 * widgets, one of each for every host package.
 */
package com.sonyericsson.extras.liveware.extension.util;

import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;

import java.util.HashMap;

import unnamed.AbstractControl;
import unnamed.AbstractRegistration;
import unnamed.AbstractWidgetExtension;
import unnamed.ButtonEvent;
import unnamed.DisplayUri;
import unnamed.ExtensionsUri;
import unnamed.RegistrationsUri;
import unnamed.ServiceBinder;
import unnamed.ServiceIntentRunnable;
import unnamed.WidgetRegistrationUri;

public abstract class ExtensionService extends Service {
    public static final String REGISTER_REQUEST = "com.sonyericsson.extras.liveware.aef.registration.EXTENSION_REGISTER_REQUEST";
    public static final String CONTROL = "com.sonyericsson.extras.aef.control.";
    public static final String WIDGET = "com.sonyericsson.extras.aef.widget.";
    public static final String SCHEDULED_REFRESH = "com.sonyericsson.extras.liveware.extension.util.widget.scheduled.refresh";

    private final HashMap<String, AbstractControl> controls = new HashMap<String, AbstractControl>();
    private final HashMap<String, AbstractWidgetExtension> widgets = new HashMap<String, AbstractWidgetExtension>();
    private int lastStartId;

    protected abstract AbstractRegistration getRegistrationInformation();

    /** The control for the given host, from the host's display. */
    protected abstract AbstractControl createControl(String hostAppPackageName);

    protected abstract AbstractWidgetExtension createWidget(String hostAppPackageName);

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        if (intent != null) {
            new ServiceIntentRunnable(this, intent, startId).run();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return new ServiceBinder(this);
    }

    /** Keeps the start id, so that the service stops itself once nothing of it runs. */
    public static void keepStartId(final ExtensionService service, final int startId) {
        service.lastStartId = startId;
    }

    /** Hands the host's intent to the registration, or to the control or widget of its host. */
    public void handleIntent(final Intent intent) {
        final String action = intent.getAction();
        final String host = intent.getStringExtra("aha_package_name");
        if (REGISTER_REQUEST.equals(action)) {
            register();
        } else if (action.startsWith(CONTROL)) {
            handleControl(action.substring(CONTROL.length()), host, intent);
        } else if (action.startsWith(WIDGET) || SCHEDULED_REFRESH.equals(action)) {
            handleWidget(action, host, intent);
        }
        boolean running = !controls.isEmpty();
        for (final AbstractWidgetExtension widget : widgets.values()) {
            running |= widget.active;
        }
        if (!running) {
            stopSelfResult(lastStartId);
        }
    }

    private void handleControl(final String command, final String host, final Intent intent) {
        if ("STOP".equals(command)) {
            // The control is dropped with no callback in this stub, while the vendor's control
            // base gets stop callbacks.
            controls.remove(host);
            return;
        }
        AbstractControl control = controls.get(host);
        if (control == null) {
            control = createControl(host);
            controls.put(host, control);
        }
        if ("START".equals(command)) {
            control.onRefresh();
        } else if ("NAVIGATE".equals(command)) {
            control.onNavigate(intent.getIntExtra("navigation_action", 0));
        } else if ("TOUCH".equals(command)) {
            control.onTouch(intent.getIntExtra("touch_action", 0), intent.getIntExtra("layout_reference", -1),
                    intent.getLongExtra("time_stamp", 0));
        } else if ("KEY".equals(command)) {
            control.onEvent(new ButtonEvent(intent.getIntExtra("key_code", -1)));
        } else if ("LIST_ITEM_REQUEST".equals(command)) {
            control.onItemClick(intent.getIntExtra("layout_reference", -1), intent.getIntExtra("list_item_position", -1));
        }
    }

    private void handleWidget(final String action, final String host, final Intent intent) {
        AbstractWidgetExtension widget = widgets.get(host);
        if (widget == null) {
            widget = createWidget(host);
            widgets.put(host, widget);
        }
        if ((WIDGET + "START").equals(action)) {
            widget.active = true;
            widget.onStart();
        } else if ((WIDGET + "STOP").equals(action)) {
            widget.stop();
        } else if ((WIDGET + "TOUCH").equals(action)) {
            widget.onTouch(intent.getIntExtra("touch_type", 0), intent.getIntExtra("x", -1),
                    intent.getIntExtra("y", -1));
        } else {
            widget.onRefresh();
        }
    }

    /**
     * Writes the extension's row to the host's registration provider, then a control and a widget
     * row for each of the host's displays that the extension supports.
     */
    private void register() {
        final AbstractRegistration registration = getRegistrationInformation();
        final ContentResolver resolver = getContentResolver();
        // Each register request runs at once and inserts a new extension row here; the vendor's
        // library registers in a background task and updates an extension already registered.
        final long extensionId = ContentUris.parseId(resolver.insert(ExtensionsUri.extensionsUri, registration.toContentValues()));
        final Cursor displays = resolver.query(DisplayUri.displayUri, null, null, null, null);
        while (displays.moveToNext()) {
            final int width = displays.getInt(displays.getColumnIndexOrThrow("width"));
            final int height = displays.getInt(displays.getColumnIndexOrThrow("height"));
            if (!registration.isWidgetSize(width, height)) {
                continue;
            }
            final ContentValues values = new ContentValues();
            values.put("extensionId", extensionId);
            values.put("hostAppPackageName", displays.getString(displays.getColumnIndexOrThrow("hostAppPackageName")));
            values.put("apiVersion", registration.getApiVersion());
            resolver.insert(RegistrationsUri.registrationsUri, values);
            values.put("width", width);
            values.put("height", height);
            resolver.insert(WidgetRegistrationUri.widgetRegistrationUri, values);
        }
        displays.close();
    }
}
