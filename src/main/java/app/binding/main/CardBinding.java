/*
 * Binds a card layout whose container gets a rounded rectangle background. The constructor maps
 * the inflated view tree into a three-slot array, keeps the root and the card container, tags the
 * root with this binding and marks it dirty. The later executeBindings call then builds the
 * drawable and hands it to ViewBackgroundHelper. One dirty bit, read and written while
 * synchronized on the instance, decides whether that work runs.
 */
package app.binding.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.xandroidmw.zxctsoptic.R;

import app.crypto.base64.Base64Decryptor;
import app.view.util.ViewBackgroundHelper;
import androidx.databinding.DataBindingComponent;

public class CardBinding extends CardBindingBase {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The view with id uz0 lands in slot 2, which becomes titleText; slot 0 is the root and
        // slot 1 is not listed here.
        viewsWithIds.put(R.id.uz0, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    public CardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private CardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, defaultId,
                (AppCompatTextView) bindings[2], (ConstraintLayout) bindings[1]);
        // All bits start set, so the binding counts as pending until invalidateAll narrows the
        // value to 1.
        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags on the root and card container leaves them free for other uses once
        // mapping is done.
        this.rootLayout.setTag(null);
        this.cardLayout.setTag(null);
        root.setTag(R.id.ex2, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means an invalidateAll arriving during binding
            // sets the bit again rather than being lost.
            this.dirtyFlags = 0;
        }
        // 执行实际绑定逻辑
        if ((dirtyFlags & 0x1L) != 0) {
            final ConstraintLayout viewCardLayout = this.cardLayout;
            final DrawableLoader.Builder loaderBuilder = DrawableLoader.newBuilder(Shape.RECTANGLE);
            loaderBuilder.cornerRadius(10f);
            loaderBuilder.solidColor(Base64Decryptor.decodeBase64(new byte[]{}, 184));
            ViewBackgroundHelper.bindCardLayout(viewCardLayout, loaderBuilder);
        }
    }

    @Override
    public boolean onFieldChange(int i, @Nullable Object o, int i1) {
        // No observable field is tracked, so no field change ever requests a rebind.
        return false;
    }
}
