package app.ui.run.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout run_mine_dialog_act_end (the video-count dialog, app.reward.dialog.ActEndDialog): rootLayout, actEndGoldTv, actEndBtn.
 */
public class RunMineDialogActEndBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.actEndRoot, 1);
        viewsWithIds.put(R.id.actEndGold, 2);
        viewsWithIds.put(R.id.actEndBtn, 3);
    }

    @NonNull
    public final View rootLayout;

    @NonNull
    public final TextView actEndGoldTv;

    @NonNull
    public final TextView actEndBtn;

    private long dirtyFlags = -1L;

    public RunMineDialogActEndBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private RunMineDialogActEndBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[1];
        this.actEndGoldTv = (TextView) bindings[2];
        this.actEndBtn = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RunMineDialogActEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.run_mine_dialog_act_end, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new RunMineDialogActEndBinding(null, view);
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
