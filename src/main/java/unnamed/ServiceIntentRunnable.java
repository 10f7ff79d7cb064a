package unnamed;

import android.content.Intent;

import com.sonyericsson.extras.liveware.extension.util.ExtensionService;

/**
 * Wrapper runnable for messages received by the extension service.
 */
public final class ServiceIntentRunnable extends BaseIntentRunnable {
    /**
     * Constructor.
     * 
     * @param extensionService the service that created the runnable.
     * @param intent the intent to be handled.
     * @param startId the start id of the service.
     */
    public ServiceIntentRunnable(final ExtensionService extensionService, final Intent intent,
            final int startId) {
        super(extensionService, intent, startId);
    }

    @Override
    public void run() {
        // The start id call runs before the stored intent is passed on. Both use the values given
        // to the constructor.
        ExtensionService.keepStartId(service, startId);
        service.handleIntent(intent);
    }
}
