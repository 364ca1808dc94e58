package app.ui.run.mine.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.dialog.widget.PulseButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout run_mine_watch_video_sel_dialog (the three-video dialog, app.reward.dialog.WatchVideoSelDialog): tvVideoIconOne, view1, tvVideoIconTwo, view2, tvVideoIconThree, view3, watchButton, closeButton.
 */
public class RunMineWatchVideoSelDialogBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.videoIconOne, 1);
        viewsWithIds.put(R.id.videoLine1, 2);
        viewsWithIds.put(R.id.videoIconTwo, 3);
        viewsWithIds.put(R.id.videoLine2, 4);
        viewsWithIds.put(R.id.videoIconThree, 5);
        viewsWithIds.put(R.id.videoLine3, 6);
        viewsWithIds.put(R.id.videoWatch, 7);
        viewsWithIds.put(R.id.videoClose, 8);
    }

    @NonNull
    public final TextView tvVideoIconOne;

    @NonNull
    public final View view1;

    @NonNull
    public final TextView tvVideoIconTwo;

    @NonNull
    public final View view2;

    @NonNull
    public final TextView tvVideoIconThree;

    @NonNull
    public final View view3;

    @NonNull
    public final TextView watchButton;

    @NonNull
    public final PulseButton closeButton;

    private long dirtyFlags = -1L;

    public RunMineWatchVideoSelDialogBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewsWithIds));
    }

    private RunMineWatchVideoSelDialogBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvVideoIconOne = (TextView) bindings[1];
        this.view1 = (View) bindings[2];
        this.tvVideoIconTwo = (TextView) bindings[3];
        this.view2 = (View) bindings[4];
        this.tvVideoIconThree = (TextView) bindings[5];
        this.view3 = (View) bindings[6];
        this.watchButton = (TextView) bindings[7];
        this.closeButton = (PulseButton) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RunMineWatchVideoSelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.run_mine_watch_video_sel_dialog, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new RunMineWatchVideoSelDialogBinding(null, view);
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
