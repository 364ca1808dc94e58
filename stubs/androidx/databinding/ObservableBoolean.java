// Stands in for androidx.databinding.ObservableBoolean of the data-binding runtime (not on Maven Central).
package androidx.databinding;

import java.io.Serializable;

/**
 * This stub is only Serializable, while the androidx class is also Parcelable.
 */
public class ObservableBoolean extends BaseObservableField implements Serializable {
    static final long serialVersionUID = 1L;
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public ObservableBoolean(Observable... dependencies) {
        super(dependencies);
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
