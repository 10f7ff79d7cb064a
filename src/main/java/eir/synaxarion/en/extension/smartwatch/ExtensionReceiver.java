package eir.synaxarion.en.extension.smartwatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the host's intents, and the widget's scheduled refresh, to the extension's service.
 */
public final class ExtensionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Makes the intent explicit for the service while keeping its action and extras as
        // received.
        intent.setClass(context, SynaxarionExtensionService.class);
        context.startService(intent);
    }
}
