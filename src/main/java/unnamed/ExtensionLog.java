package unnamed;

import android.util.Log;

/**
 * Utility methods for logging.
 */
public final class ExtensionLog {
    /** Log cat tag. */
    private static String TAG = "ExtensionUtils";

    /**
     * Logs verbose message.
     * 
     * @param message the message to be logged.
     */
    public static void logVerbose(final String message) {
        // Every method here checks DEBUG, even for errors and warnings. Android's default level
        // for a tag is INFO, so all calls stay silent until the ExtensionUtils tag is set to DEBUG
        // or lower.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.v(TAG, message);
        }
    }

    /**
     * Logs error message and also exception.
     * 
     * @param message the message to be logged.
     * @param e the exception to be logged.
     */
    public static void errorWithCause(final String message, final Throwable e) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.e(TAG, message, e);
        }
    }

    /**
     * Logs error message.
     * 
     * @param message the message to be logged.
     */
    public static void logError(final String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.e(TAG, message);
        }
    }

    /**
     * Logs warning and also exception.
     * 
     * @param message the message to be logged.
     * @param e the exception to be logged.
     */
    public static void warnWithCause(final String message, final Throwable e) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.w(TAG, message, e);
        }
    }

    /**
     * Logs warning message.
     * 
     * @param message the message to be logged.
     */
    public static void logWarning(final String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.w(TAG, message);
        }
    }

    /**
     * Logs debug message.
     * 
     * @param message the message to be logged.
     */
    public static void logDebug(final String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }
}
