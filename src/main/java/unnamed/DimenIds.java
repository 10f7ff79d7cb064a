/*
 * Holds the enter and exit animation resource ids as constants set at class load.
 */
package unnamed;

import eir.synaxarion.en.extension.smartwatch.R;

/**
 * Animation resource ids.
 */
public final class DimenIds {
    public static final int enter;
    public static final int exit;

    static {
        enter = R.anim.enter;
        exit = R.anim.exit;
    }
}
