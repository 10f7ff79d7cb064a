/*
 * Holds the two view helpers that HostExample imports, print and screenshot, and a run that
 * applies both to the phone app's main window. The 400 x 720 dp qualifier gives that window a
 * fixed size, which in turn fixes the screenshot's dimensions.
 */
package examples;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eir.synaxarion.en.extension.smartwatch.SynaxarionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the phone app under Robolectric, prints what its screen shows and writes a screenshot to
 * target/phone-app.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp")
public class PhoneAppExample {
    @Test
    public void run() throws Exception {
        SynaxarionActivity activity = Robolectric.setupActivity(SynaxarionActivity.class);
        View screen = activity.getWindow().getDecorView();
        print(screen);
        screenshot(screen, new File("target/phone-app.png"));
    }

    /** Draws the view into a PNG file. */
    static void screenshot(View screen, File file) throws Exception {
        // Sizes the bitmap from the view's laid-out width and height; a view still at 0 x 0 makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    static void print(View view) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Walks depth first: each child's whole subtree prints before the next child in index
        // order.
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                print(((ViewGroup) view).getChildAt(k));
            }
        }
    }
}
