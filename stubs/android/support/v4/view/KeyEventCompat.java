// Stand-in for the support library's KeyEventCompat (members TwoWayView uses),
// handing on to android.view.KeyEvent.
package android.support.v4.view;

import android.view.KeyEvent;

public class KeyEventCompat {
    private KeyEventCompat() {
    }

    public static boolean hasModifiers(KeyEvent event, int modifiers) {
        return event.hasModifiers(modifiers);
    }

    public static boolean hasNoModifiers(KeyEvent event) {
        return event.hasNoModifiers();
    }
}
