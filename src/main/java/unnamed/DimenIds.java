package unnamed;

/**
 * Animation resource ids.
 */
public final class DimenIds {
    public static final int enter;
    public static final int exit;

    static {
        enter = 2130968576;
        exit = 2130968577;
    }
}
