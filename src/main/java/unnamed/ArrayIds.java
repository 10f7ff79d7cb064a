package unnamed;

import eir.synaxarion.en.extension.smartwatch.R;

/**
 * Layout resource ids of the about and choose-year dialogs.
 */
public final class ArrayIds {
    public static final int aboutDialog;
    public static final int chooseYearDialog;

    static {
        aboutDialog = R.layout.about_dialog;
        chooseYearDialog = R.layout.choose_year_dialog;
    }
}
