/*
 * Holds a public raw HashMap; the byte constructor ignores its argument.
 */
package unnamed;

import java.util.HashMap;

public final class ValueMap {

    public final HashMap entries = new HashMap();

    private ValueMap() {}

    public ValueMap(byte b) {
        this();
    }
}
