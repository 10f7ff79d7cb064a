package unnamed;

/**
 * Dimension resource ids.
 */
public final class DimenIds {
    public static final int first;
    public static final int second;

    static {
        first = 2130968576;
        second = 2130968577;
    }
}
