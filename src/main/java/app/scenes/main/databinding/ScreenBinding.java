package app.scenes.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout j8l (the popup scene's pre screen, app.scenes.main.ui.page.dialog.popup.onboarding.OnboardingFragment):
 * the animation and the popup's footer and note texts.
 */
public class ScreenBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.preScreenAnimation, 1);
        viewsWithIds.put(R.id.preScreenFooter, 2);
        viewsWithIds.put(R.id.preScreenNote, 3);
    }

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView noteText;

    private long dirtyFlags = -1L;

    public ScreenBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private ScreenBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.animationView = (LottieAnimationView) bindings[1];
        this.footerText = (TextView) bindings[2];
        this.noteText = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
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
