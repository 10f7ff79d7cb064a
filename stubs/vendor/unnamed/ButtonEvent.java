/*
 * Stand-in for the watch vendor's extension library, which no registry serves: a key press on the
 * watch.
 */
package unnamed;

public final class ButtonEvent {
    public final int key;

    public ButtonEvent(final int key) {
        this.key = key;
    }
}
