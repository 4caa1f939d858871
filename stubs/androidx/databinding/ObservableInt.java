// Stands in for androidx.databinding's runtime ObservableInt (not served by the registry).
package androidx.databinding;

import java.io.Serializable;

public class ObservableInt extends BaseObservable implements Serializable {
    private int mValue;

    public ObservableInt() {}

    public ObservableInt(int value) { mValue = value; }

    public int get() { return mValue; }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
