/*
 * Binds a panel to a PopupViewModel: statusText is shown in titleText, and isLoading drives the
 * checked state of switchToggle. Each LiveData has its own dirty bit, so a change to one refreshes
 * only its view, while setViewModel and invalidateAll refresh both. The locked read-and-clear at
 * the start of executeBindings pairs with the locked ORs in the change handlers.
 */
package app.databinding.detail;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView;
import com.xandroidmw.zxctsoptic.R;

import app.mirorio.award.PopupViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

public class DetailSettingsBinding extends DetailBindingBase {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 3 to 11 come from these ids. Slots 0, 1 and 2 are read as rootLayout, titleText
        // and switchToggle without being listed.
        viewIdMap.put(R.id.db6, 10);
        viewIdMap.put(R.id.rru, 5);
        viewIdMap.put(R.id.uxc, 3);
        viewIdMap.put(R.id.asf, 6);
        viewIdMap.put(R.id.vng, 9);
        viewIdMap.put(R.id.ta3, 4);
        viewIdMap.put(R.id.oyo, 7);
        viewIdMap.put(R.id.twp, 8);
        viewIdMap.put(R.id.qog, 11);
    }
    @NonNull
    public final AppCompatTextView titleText;
    // runtime
    public long dirtyFlags = -1L;

    public DetailSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private DetailSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, statusText as local id 0 and isLoading as local id 1,
        // matching the cases in oO0Ooo.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[11], (SwitchCompat) bindings[2], (AppCompatImageView) bindings[3], (LottieAnimationView) bindings[4], (AppCompatImageView) bindings[5], (LinearLayout) bindings[6], (MarqueeView) bindings[7], (AppCompatImageButton) bindings[8], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[9], (ConstraintLayout) bindings[0]
        );
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.switchToggle.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.ex2, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a LiveData change that lands after this point sets
        // its bit again for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PopupViewModel viewModel = this.viewModel;
        String viewModelStatusText = null;
        LiveData viewModelStatusTextLiveData = null;
        boolean viewModelIsLoadingValue = false;
        Boolean isLoadingBoxed = null;
        LiveData isLoading = null;
        // bit 0: statusText, bit 1: isLoading, bit 2: view model, bit 3: full rebind
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is bits 0, 2 and 3, every cause that can change the status text; 0xe below
            // is bits 1, 2 and 3, for isLoading. If only isLoading changed, the flags are 0x2; 0x2
            // & 0xd is 0, so this block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelStatusTextLiveData = viewModel.statusText;
                }
                // Called with local id 0 and the current LiveData, or with null when there is no
                // view model.
                oooO00o0(0, viewModelStatusTextLiveData);

                if (viewModelStatusTextLiveData != null) {
                    // The result of Oooooo0 is cast to String; titleText gets null when there is
                    // no view model or LiveData.
                    viewModelStatusText = (String) viewModelStatusTextLiveData.Oooooo0();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    isLoading = viewModel.isLoading;
                }
                oooO00o0(1, isLoading);

                if (isLoading != null) {
                    isLoadingBoxed = (Boolean) isLoading.Oooooo0();
                }
                // A null Boolean or a missing view model leaves the switch value at false instead
                // of unboxing null.
                if (isLoadingBoxed != null) {
                    viewModelIsLoadingValue = isLoadingBoxed;
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelStatusText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            SwitchCompat view = this.switchToggle;
            // The switch is set only when its state differs from the model value.
            if (view.isChecked() != viewModelIsLoadingValue) {
                view.setChecked(viewModelIsLoadingValue);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone is enough: 0x8 falls inside both 0xd and 0xe, so both the title and the
            // switch refresh.
            dirtyFlags = 0x8L;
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
    public boolean oO0Ooo(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStatusText((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStatusText(MutableLiveData viewModelStatusText, int fieldId) {
        // fieldId 0 marks bit 0; any other id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PopupViewModel viewModel) {
        // Bit 2 falls inside both masks, so on the next pass a new model re-targets both LiveData
        // fields and refreshes both views. Property 8 is then raised and a rebind requested.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        requestRebind ();
    }
}
