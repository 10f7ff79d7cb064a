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
        Calendar date = FastingCalendar.computeEaster(this.picker.getValue(), this.activity.oldStyle);
        // Field 5 is DAY_OF_MONTH; column 1 of the row is an offset in days from Easter.
        date.add(5, (Integer) this.dateRows[row][1]);
        if (this.activity.oldStyle) {
            // In old style a further 13 days are added before setting the date.
            date.add(5, 13);
        }
        // Fields 2, 5 and 1 are month (zero based), day and year.
        this.activity.setDate(date.get(2), date.get(5), date.get(1));
        dialog.dismiss();
    }
}
