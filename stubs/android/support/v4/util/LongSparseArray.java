// Stand-in for the support library's LongSparseArray (members TwoWayView uses),
// handing on to the framework's android.util.LongSparseArray.
package android.support.v4.util;

public class LongSparseArray<E> {
    private final android.util.LongSparseArray<E> mArray = new android.util.LongSparseArray<E>();

    public LongSparseArray() {
    }

    public void clear() {
        mArray.clear();
    }

    public void delete(long key) {
        mArray.delete(key);
    }

    public long keyAt(int index) {
        return mArray.keyAt(index);
    }

    public void put(long key, E value) {
        mArray.put(key, value);
    }

    public void setValueAt(int index, E value) {
        mArray.setValueAt(index, value);
    }

    public int size() {
        return mArray.size();
    }

    public E valueAt(int index) {
        return mArray.valueAt(index);
    }
}
