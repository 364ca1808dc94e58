package app.ui.binding.walk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.xandroidmw.zxctsoptic.R;

import app.crypto.base64.Base64Decryptor;
import app.view.util.ViewBackgroundHelper;
import androidx.databinding.DataBindingComponent;

public class ActionButtonsBinding extends ButtonPanelBinding {
    public static final SparseIntArray idIndexMap;
    // Bit 0 requests the one-time background setup.
    public long dirtyFlags;
    public final ConstraintLayout containerLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.zkp, 3);
        sparseIntArray.put(R.id.rfu, 4);
        sparseIntArray.put(R.id.z4g, 5);
        sparseIntArray.put(R.id.ukg, 6);
    }

    public ActionButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idIndexMap));
    }

    // Receives the views collected by mapBindings, indexed as in idIndexMap.
    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[2], (AppCompatButton) bindings[5], (AppCompatImageView) bindings[6], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.primaryButton.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.ex2, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((1 & flags) != 0) {
            AppCompatButton appCompatButton = this.primaryButton;
            DrawableLoader.Builder drawableBuilder = DrawableLoader.newBuilder(Shape.RECTANGLE);
            drawableBuilder.cornerRadius(20.0F);
            drawableBuilder.stroke(Base64Decryptor.decodeBase64(new byte[]{}, 28), 1.0F);
            ViewBackgroundHelper.bind(appCompatButton, drawableBuilder);
            ConstraintLayout constraintLayout = this.rootLayout;
            DrawableLoader.Builder drawableBuilder2 = DrawableLoader.newBuilder(Shape.RECTANGLE);
            drawableBuilder2.cornerRadius(10.0F);
            drawableBuilder2.solidColor(Base64Decryptor.decodeBase64(new byte[]{}, 9));
            ViewBackgroundHelper.bind(constraintLayout, drawableBuilder2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }
}
