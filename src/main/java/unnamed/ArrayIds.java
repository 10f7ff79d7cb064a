package unnamed;

/**
 * Layout resource ids of the about and choose-year dialogs.
 */
public final class ArrayIds {
    public static final int aboutDialog;
    public static final int chooseYearDialog;

    static {
        aboutDialog = 2130903040;
        chooseYearDialog = 2130903053;
    }
}
