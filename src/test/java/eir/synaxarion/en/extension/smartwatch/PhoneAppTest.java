package eir.synaxarion.en.extension.smartwatch;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PhoneAppTest {
    @Test
    public void showsToday() {
        SynaxarionActivity activity = Robolectric.setupActivity(SynaxarionActivity.class);
        TextView day = activity.findViewById(R.id.day);
        assertEquals("" + Calendar.getInstance().get(Calendar.DATE), day.getText().toString());
    }
}
