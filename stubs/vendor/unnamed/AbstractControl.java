/*
 * Stand-in for the watch vendor's extension library, which no registry serves: the base of a
 * control extension. Each call sends the host what it names, as a broadcast to the host package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public abstract class AbstractControl {
    protected final Context context;
    protected final String hostAppPackageName;

    public AbstractControl(final Context context, final String hostAppPackageName) {
        this.context = context;
        this.hostAppPackageName = hostAppPackageName;
    }

    public void onNavigate(final int action) {}

    public void onTouch(final int action, final int layoutReference, final long timeStamp) {}

    public void onEvent(final ButtonEvent event) {}

    public void onRefresh() {}

    public void onItemClick(final int layoutReference, final int listItemPosition) {}

    protected void vibrate(final int duration) {
        sendToHost(new Intent("com.sonyericsson.extras.aef.control.VIBRATE").putExtra("duration", duration));
    }

    protected void showBitmap(final Bitmap bitmap) {
        sendToHost(new Intent("com.sonyericsson.extras.aef.control.SHOW_BITMAP").putExtra("image_data", toPng(bitmap)));
    }

    protected void showLayout() {
        sendToHost(new Intent("com.sonyericsson.extras.aef.control.SHOW_LAYOUT"));
    }

    protected void sendImage(final int layoutReference, final Bitmap bitmap) {
        sendToHost(new Intent("com.sonyericsson.extras.aef.control.SEND_IMAGE")
                .putExtra("layout_reference", layoutReference).putExtra("image_data", toPng(bitmap)));
    }

    /** A resource id of -1 clears the image at that layout reference. */
    protected void sendImageResource(final int layoutReference, final int resourceId) {
        sendToHost(new Intent("com.sonyericsson.extras.aef.control.SEND_IMAGE")
                .putExtra("layout_reference", layoutReference)
                .putExtra("image_uri", resourceId == -1 ? null : IconHelper.getUriString(context, resourceId)));
    }

    protected void sendListCount(final int count) {
        sendToHost(new Intent("com.sonyericsson.extras.aef.control.SEND_LIST_COUNT").putExtra("list_count", count));
    }

    protected void refreshList() {
        sendToHost(new Intent("com.sonyericsson.extras.aef.control.REFRESH_LIST"));
    }

    protected void sendListItem(final ListEntry entry) {
        sendToHost(new Intent("com.sonyericsson.extras.aef.control.SEND_LIST_ITEM")
                .putExtra("layout_reference", entry.layoutReference)
                .putExtra("list_item_position", entry.listItemPosition)
                .putExtra("list_item_id", entry.listItemId)
                .putExtra("layout_id", entry.layoutId)
                .putExtra("layout_data", entry.layoutData));
    }

    private static byte[] toPng(final Bitmap bitmap) {
        final ByteArrayOutputStream stream = new ByteArrayOutputStream(256);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    private void sendToHost(final Intent intent) {
        intent.putExtra("aea_package_name", context.getPackageName());
        intent.setPackage(hostAppPackageName);
        context.sendBroadcast(intent, "com.sonyericsson.extras.liveware.aef.HOSTAPP_PERMISSION");
    }
}
