package unnamed;

/**
 * Array resource ids.
 */
public final class ArrayIds {
    public static final int first;
    public static final int second;

    static {
        first = 2130903040;
        second = 2130903053;
    }
}
