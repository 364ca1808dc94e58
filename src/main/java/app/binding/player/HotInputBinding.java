package app.binding.player;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout ukp (the hot-news search box, com.vellafen.apiimpl.news.ui.hot.HotInputActivity and its
 * listeners in app.list.ui): the search text, the save button and the close button.
 */
public class HotInputBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hotInputText, 1);
        sViewsWithIds.put(R.id.hotInputSave, 2);
        sViewsWithIds.put(R.id.hotInputClose, 3);
    }

    @NonNull
    public final EditText inputEditText;

    @NonNull
    public final View submitButton;

    @NonNull
    public final View closeButton;

    private long dirtyFlags = -1L;

    public HotInputBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HotInputBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.inputEditText = (EditText) bindings[1];
        this.submitButton = (View) bindings[2];
        this.closeButton = (View) bindings[3];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
