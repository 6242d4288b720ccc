// Stand-in for the support library's SparseArrayCompat (members TwoWayView uses),
// handing on to the framework's android.util.SparseArray.
package android.support.v4.util;

import android.util.SparseArray;

public class SparseArrayCompat<E> {
    private final SparseArray<E> mArray = new SparseArray<E>();

    public SparseArrayCompat() {
    }

    public void clear() {
        mArray.clear();
    }

    public int indexOfKey(int key) {
        return mArray.indexOfKey(key);
    }

    public void put(int key, E value) {
        mArray.put(key, value);
    }

    public void removeAt(int index) {
        mArray.removeAt(index);
    }

    public int size() {
        return mArray.size();
    }

    public E valueAt(int index) {
        return mArray.valueAt(index);
    }
}
