// Stand-in for the support library's AccessibilityNodeInfoCompat (members TwoWayView uses),
// wrapping an android.view.accessibility.AccessibilityNodeInfo.
package android.support.v4.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNodeInfoCompat {
    private final AccessibilityNodeInfo mInfo;

    public AccessibilityNodeInfoCompat(Object info) {
        mInfo = (AccessibilityNodeInfo) info;
    }

    public Object getInfo() {
        return mInfo;
    }

    public void addAction(int action) {
        mInfo.addAction(action);
    }

    public void setClickable(boolean clickable) {
        mInfo.setClickable(clickable);
    }

    public void setLongClickable(boolean longClickable) {
        mInfo.setLongClickable(longClickable);
    }

    public void setSelected(boolean selected) {
        mInfo.setSelected(selected);
    }
}
