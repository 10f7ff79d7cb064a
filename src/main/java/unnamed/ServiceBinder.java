/*
 * Binder that hands back the ExtensionService given to its constructor; getService is
 * package-private, so only classes in this package can call it.
 */
package unnamed;

import android.os.Binder;

import com.sonyericsson.extras.liveware.extension.util.ExtensionService;

/**
 * Binder that returns the service instance
 */
public final class ServiceBinder extends Binder {
    final ExtensionService service;

    public ServiceBinder(ExtensionService service) {
        this.service = service;
    }

    final ExtensionService getService() {
        return service;
    }
}
