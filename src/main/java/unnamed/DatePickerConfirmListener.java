/*
 * Turns the year-picker dialog's choice into a date. It computes Easter for the picked year under
 * the activity's style flag, adds the day offset stored in column 1 of the selected spinner row,
 * and shifts the result by another 13 days under old style. It then hands month, day and year to
 * the activity and closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Spinner;

import eir.synaxarion.AbstractKalActivity;
import eir.synaxarion.YearPicker;

import java.util.Calendar;

public final class DatePickerConfirmListener implements DialogInterface.OnClickListener {
    final AbstractKalActivity activity;
    private final Spinner spinner;
    private final YearPicker picker;
    private final Object[][] dateRows;

    public DatePickerConfirmListener(AbstractKalActivity activity, Spinner spinner, YearPicker picker, Object[][] dateRows) {
        this.activity = activity;
        this.spinner = spinner;
        this.picker = picker;
        this.dateRows = dateRows;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int row = this.spinner.getSelectedItemPosition();
        // Example: an offset of 7 gives Easter plus 7 days, or Easter plus 20 days under old
        // style.
        Calendar date = FastingCalendar.computeEaster(this.picker.getValue(), this.activity.oldStyle);
        // Column 1 of the row is an offset in days from Easter.
        date.add(Calendar.DAY_OF_MONTH, (Integer) this.dateRows[row][1]);
        if (this.activity.oldStyle) {
            date.add(Calendar.DAY_OF_MONTH, 13);
        }
        this.activity.setDate(date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), date.get(Calendar.YEAR));
        dialog.dismiss();
    }
}
