/*
 * Holds the service, intent and start id of one received message; its own run does nothing,
 * leaving the fields for a subclass's run to use.
 */
package unnamed;

import android.content.Intent;

import com.sonyericsson.extras.liveware.extension.util.ExtensionService;

/**
 * Wrapper runnable for messages received by the extension service.
 */
public class BaseIntentRunnable implements Runnable {
    final ExtensionService service;
    protected Intent intent;
    protected int startId;

    BaseIntentRunnable(ExtensionService service, Intent intent, int startId) {
        this.service = service;
        this.intent = intent;
        this.startId = startId;
    }

    @Override
    public void run() {}
}
