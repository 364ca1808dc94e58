package app.ui.run.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.xandroidmw.zxctsoptic.R;

/** The binding of layout red_five_qualified over ActionButtonBaseBinding: its button and root. */
public class ActionButtonBindingImpl extends ActionButtonBaseBinding {

    private long dirtyFlags = -1L;

    public ActionButtonBindingImpl(View root) {
        super(null, root, 0, (AppCompatButton) root.findViewById(R.id.redFiveAction), (ConstraintLayout) root, null, null, null);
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
