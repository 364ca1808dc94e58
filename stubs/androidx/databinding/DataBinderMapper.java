// Stands in for androidx.databinding.DataBinderMapper of the data-binding runtime (not on Maven
// Central): the base of the DataBinderMapperImpl that the data-binding compiler writes for each module,
// which turns an inflated layout into the binding class of that layout.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding of {@code layoutId} over {@code view}, or null when the layout is not this module's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The binding of a {@code <merge>} layout over its top-level views, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId);

    /** The layout id for a layout tag ("layout/name_0"), or 0. */
    public abstract int getLayoutId(String tag);

    public String convertBrIdToString(int id) {
        return null;
    }

    /** The mappers of the modules that this module depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
