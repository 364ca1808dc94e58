/*
 * Binds a panel layout of ten mapped views, most of them handed up to ListItemBindingBase.
 * Construction maps the view tree into an array, passes slots 2 to 9 and slot 1 to the superclass,
 * keeps slot 0 as rootLayout2 and tags the root view with this binding. A single dirty bit,
 * checked and cleared while synchronized on the instance, makes executeBindings give the inherited
 * rootLayout a rounded rectangle background once. No observed field is wired, so only
 * invalidateAll sets the bit again.
 */
package app.binding.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.xandroidmw.zxctsoptic.R;

import app.crypto.base64.Base64Decryptor;
import app.view.util.ViewBackgroundHelper;
import androidx.databinding.DataBindingComponent;

public class PanelBinding extends ListItemBindingBase {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 2 through 9 each come from one view id; slots 0 and 1 are not listed here.
        viewsWithIds.put(R.id.fjp, 2);
        viewsWithIds.put(R.id.zkp, 3);
        viewsWithIds.put(R.id.es3, 4);
        viewsWithIds.put(R.id.mif, 5);
        viewsWithIds.put(R.id.lqv, 6);
        viewsWithIds.put(R.id.stt, 7);
        viewsWithIds.put(R.id.cl2, 8);
        viewsWithIds.put(R.id.ukg, 9);
    }

    @NonNull
    public final ConstraintLayout rootLayout2;

    public long dirtyFlags;


    public PanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root, slot 1 and the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewsWithIds));
    }

    private PanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The slots are passed out of order: for example slot 6 comes before slot 5, and slot 1
        // comes after slot 9.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[4], (AppCompatButton) bindings[8],
                (AppCompatImageView) bindings[9], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[3]);
        this.dirtyFlags = -1L;

        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // rootLayout is inherited, not the rootLayout2 field set just above.
        this.rootLayout.setTag(null);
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
            this.dirtyFlags = 0;
        }
        // 执行实际绑定逻辑
        if ((dirtyFlags & 0x1L) != 0L) {
            final ConstraintLayout viewRootLayout = this.rootLayout;
            final DrawableLoader.Builder loaderBuilder = DrawableLoader.newBuilder(Shape.RECTANGLE);
            loaderBuilder.cornerRadius(10f);
            // The solid color string comes from Base64Decryptor with an empty byte array and key
            // 95.
            loaderBuilder.solidColor(Base64Decryptor.decodeBase64(new byte[]{}, 95));
            ViewBackgroundHelper.bindCardLayout(viewRootLayout, loaderBuilder);
        }
    }

    @Override
    public boolean onFieldChange(int i, @Nullable Object o, int i1) {
        // Returning false means no field change ever requests a rebind.
        return false;
    }
}
