/*
 * Click listener that opens a fixed web address with ACTION_VIEW. It sets FLAG_ACTIVITY_NEW_TASK,
 * so the viewer starts as a new task from the activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import eir.synaxarion.AbstractKalActivity;

public final class WebsiteClickListener implements View.OnClickListener {
    final AbstractKalActivity activity;

    public WebsiteClickListener(AbstractKalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View button) {
        Uri uri = Uri.parse("http://publisher.example");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}
