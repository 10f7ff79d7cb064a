/*
 * Declares a single callback that receives an Intent to process.
 */
package unnamed;

import android.content.Intent;

public interface IntentHandler {
    public void handleIntent(Intent intent);
}
