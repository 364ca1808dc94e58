/*
 * Binds a screen layout with a toolbar, list, text views and a bottom panel whose background is a
 * left-to-right gradient. The constructor maps twelve slots into an array, hands eleven of them to
 * ScreenBindingBase, keeps slot 0 as rootLayout and tags the root with this binding. The first
 * executeBindings pass, or any pass after invalidateAll, decodes three color strings and passes a
 * rounded gradient builder to ViewBackgroundHelper for bottomLayout. A single dirty bit, guarded
 * by synchronizing on the instance, controls that work.
 */
package app.binding.screen;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;
import com.xandroidmw.zxctsoptic.R;

import app.crypto.base64.Base64Decryptor;
import app.view.util.ViewBackgroundHelper;
import androidx.databinding.DataBindingComponent;
import app.strings.lookup.codes.decoder.StringDecoder;

public class ScreenBinding extends ScreenBindingBase {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ym6, 2);
        viewsWithIds.put(R.id.crx, 3);
        viewsWithIds.put(R.id.u2s, 4);
        viewsWithIds.put(R.id.vw3, 5);
        viewsWithIds.put(R.id.ysz, 6);
        viewsWithIds.put(R.id.ib0, 7);
        viewsWithIds.put(R.id.v0n, 8);
        viewsWithIds.put(R.id.glj, 9);
        viewsWithIds.put(R.id.cbl, 10);
        // Slots 2 to 11 come from these ids; slot 0 is the root and slot 1, the bottom layout, is
        // not listed.
        viewsWithIds.put(R.id.bva, 11);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    public ScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewsWithIds));
    }

    private ScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 11 becomes contentFrame, slot 9 titleText, slot 7 descriptionText, slot 8
        // actionText, slot 4 itemList, slot 1 bottomLayout and slot 3 toolbar.
        super(bindingComponent, root, defaultId,
                (FrameLayout) bindings[11], (AutoInsetView) bindings[2], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7],
                (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[8], (RecyclerView) bindings[4],
                (ConstraintLayout) bindings[1], (TextToolbar) bindings[3]);
        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root and bottom layout tags are cleared once mapping is done.
        this.bottomLayout.setTag(null);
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a copy before clearing keeps an invalidateAll that arrives during binding
            // from being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 执行实际绑定逻辑
        if ((dirtyFlags & 0x1L) != 0L) {
            final ConstraintLayout viewBottomLayout = this.bottomLayout;
            final DrawableLoader.Builder loaderBuilder = DrawableLoader.newBuilder(Shape.RECTANGLE);
            loaderBuilder.cornerRadius(10f);
            // The two gradient ends come from Base64Decryptor with empty arrays and keys 24 and
            // 93, and the third value comes from StringDecoder with key 121.
            final String gradientStart = Base64Decryptor.decodeBase64(new byte[]{}, 24);
            final String gradientEnd = Base64Decryptor.decodeBase64(new byte[]{}, 93);
            final String gradientExtra = StringDecoder.decode(new byte[]{}, 121);
            // LEFT_RIGHT runs the gradient horizontally across bottomLayout, which also gets the
            // 10f corner radius set above.
            loaderBuilder.gradient(
                    DrawableLoader.GradientAngle.LEFT_RIGHT,
                    gradientStart,
                    gradientEnd,
                    gradientExtra
            );
            ViewBackgroundHelper.bindCardLayout(viewBottomLayout, loaderBuilder);
        }
    }

    @Override
    public boolean onFieldChange(int i, @Nullable Object o, int i1) {
        // No field is observed, so only invalidateAll triggers rebinding.
        return false;
    }
}
