/*
 * Binds an inflated layout to a CooldownViewModel: the constructor maps the views into slots,
 * hands most of them to the base class and calls invalidateAll, and executeBindings then pushes
 * the view model's timer text into titleText and gives cardLayout a rounded rectangle background.
 * Dirty bits come from a LiveData change through onFieldChange, from setViewModel and from
 * invalidateAll. setViewModel and invalidateAll request a rebind themselves, while onFieldChange
 * returns true for the base class to act on. executeBindings reads and clears the bits under the
 * same lock they are set with, so a change that arrives mid-pass is kept for the next one.
 */
package app.binding.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.xandroidmw.zxctsoptic.R;

import app.feed.ui.CooldownViewModel;
import app.view.util.ViewBackgroundHelper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.strings.lookup.codes.decoder.StringDecoder;
import androidx.lifecycle.MutableLiveData;

public class ItemCardBinding extends ItemCardBindingBase {

    /**
     * Maps layout view ids to slots of the bindings array that mapBindings fills. Slots 0, 1 and 2
     * are not listed here, yet the constructor reads them as contentLayout, cardLayout and
     * titleText.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rqc, 7);
        viewIdMap.put(R.id.elm, 9);
        viewIdMap.put(R.id.ym6, 3);
        viewIdMap.put(R.id.owk, 6);
        viewIdMap.put(R.id.bva, 10);
        viewIdMap.put(com.qq.e.R.id.title, 5);
        viewIdMap.put(R.id.ksx, 8);
        viewIdMap.put(R.id.crx, 4);
    }
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout cardLayout;
    // runtime
    public long dirtyFlags = -1L;

    public ItemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the highest index used, 10, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the timer-text LiveData is observed,
        // as local id 0.
        super(bindingComponent, root, 1, (android.widget.FrameLayout) bindings[10], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (com.tz.gg.pipe.view.AutoInsetView) bindings[3], (androidx.appcompat.widget.AppCompatButton) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (com.mc.cpyr.running.common.widgets.TextToolbar) bindings[4]
        );
        this.titleText.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[1];
        this.cardLayout.setTag(null);
        // Stores this binding on the root view under R.id.ex2 so it can be found again from the
        // view.
        root.setTag(R.id.ex2, this);
        // Starts with the full-rebind bit so the first pass sets both the text and the background.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step, so bits set by another thread after this
        // point trigger a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CooldownViewModel viewModel = super.viewModel;
        String viewModelTimerText = null;
        LiveData viewModelTimerTextLiveData = null;
        // bit 0: timerText, bit 1: view model, bit 2: full rebind
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelTimerTextLiveData = viewModel.getTimerText();
            }
            // Points local field 0 at the current view model's LiveData, or at null when there is
            // none, so later changes to it arrive through onFieldChange.
            updateLiveDataRegistration(0, viewModelTimerTextLiveData);

            if (viewModelTimerTextLiveData != null) {
                viewModelTimerText = (String) viewModelTimerTextLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A missing view model or LiveData leaves viewModelTimerText null, and that null is
            // passed to setText as is.
            TextViewBindingAdapter.setText(this.titleText, viewModelTimerText);
        }
        // Only a full rebind (bit 2) rebuilds the background, since it depends on no variable.
        // setViewModel sets 0x2; 0x2 & 0x4 is 0, so the background is skipped, while 0x2 & 0x7 is
        // 2, so the title is still refreshed.
        if ((dirtyFlags & 0x4L) != 0) {
            ConstraintLayout cardLayout = this.cardLayout;
            final DrawableLoader.Builder builder = DrawableLoader.builder(Shape.RECTANGLE);
            builder.cornerRadius(20F);
            builder.solidColor(StringDecoder.decode(new byte[]{}, 8));
            ViewBackgroundHelper.bind( cardLayout, builder);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 2 alone already covers the text (0x4 & 0x7
            // is nonzero) and the background.
            dirtyFlags = 0x4L;
        }
        requestRebind ();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that this change needs a rebind. Any local id other
        // than 0 is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTimerText((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTimerText(MutableLiveData viewModelTimerText, int fieldId) {
        // Only fieldId 0 marks the timer text dirty; other ids return false and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CooldownViewModel viewModel) {
        // Sets bit 1 so the next pass re-reads getTimerText from the new view model, then raises
        // property 8 and schedules that pass.
        super.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind ();
    }
}
