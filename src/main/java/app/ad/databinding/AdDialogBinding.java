package app.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout ad_dialog_timed (app.ad.dialog2.AdDialogFragment, the ad dialog whose close button
 * shows after 4 s): the ad's frame, the close button and the confirm button.
 */
public class AdDialogBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final View close;

    @NonNull
    public final View confirm;

    public AdDialogBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.frame = root.findViewById(R.id.adDialogTimedFrame);
        this.close = root.findViewById(R.id.adDialogTimedClose);
        this.confirm = root.findViewById(R.id.adDialogTimedConfirm);
        setRootTag(root);
    }

    @NonNull
    public static AdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.ad_dialog_timed, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new AdDialogBinding(null, view);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
