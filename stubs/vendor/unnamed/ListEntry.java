/*
 * Stand-in for the watch vendor's extension library, which no registry serves: one list item that
 * a control sends the host.
 */
package unnamed;

import android.os.Bundle;

public final class ListEntry {
    public int layoutReference;
    public int listItemPosition;
    public int listItemId;
    public int layoutId;
    public Bundle[] layoutData;
}
