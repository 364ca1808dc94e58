package app.ui.databinding.settings;

import app.model.stats.StatsViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;
import com.xandroidmw.zxctsoptic.R;

import app.crypto.base64.Base64Decryptor;
import app.view.util.ViewBackgroundHelper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

public class SettingsFormBinding extends FormBaseBinding {
    public static final SparseIntArray idIndexMap;
    // Bits 0-2 track the three LiveData fields, bit 3 the view model, bit 4 the initial binding.
    public long dirtyFlags;
    public final ConstraintLayout backgroundLayout;
    public final ConstraintLayout contentLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.ym6, 5);
        sparseIntArray.put(R.id.crx, 6);
        sparseIntArray.put(com.qq.e.R.id.title, 7);
        sparseIntArray.put(R.id.owk, 8);
        sparseIntArray.put(R.id.us3, 9);

        sparseIntArray.put(R.id.otv, 10);
        sparseIntArray.put(R.id.qs4, 11);
        sparseIntArray.put(R.id.inv, 12);
        sparseIntArray.put(R.id.n8q, 13);
        sparseIntArray.put(R.id.n6a, 14);
        sparseIntArray.put(R.id.bgr, 15);
        sparseIntArray.put(R.id.bva, 16);
    }

    public SettingsFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, idIndexMap));
    }

    // Receives the views collected by mapBindings, indexed as in idIndexMap.
    private SettingsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (FrameLayout) bindings[16], (AppCompatEditText) bindings[2], (ConstraintLayout) bindings[12], (RadioGroup) bindings[9], (AppCompatEditText) bindings[3], (ConstraintLayout) bindings[13], (AppCompatButton) bindings[15], (AppCompatEditText) bindings[4], (ConstraintLayout) bindings[14], (AutoInsetView) bindings[5], (RadioButton) bindings[10], (RadioButton) bindings[11], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (TextToolbar) bindings[6]);
        this.dirtyFlags = -1L;
        this.titleInput.setTag(null);
        this.detailInput.setTag(null);
        this.numberInput.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.contentLayout = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[1];
        this.backgroundLayout = constraintLayout2;
        constraintLayout2.setTag(null);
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
        String secondStr;
        String fourthStr;
        long dirtyFlags3;
        String thirdStr;
        LiveData<Integer> fourthValue;
        LiveData<Integer> secondValue;
        LiveData<Integer> thirdValue;
        synchronized (this) {
            dirtyFlags3 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StatsViewModel viewModel = this.viewModel;
        if ((dirtyFlags3 & 31) != 0) {
            if ((dirtyFlags3 & 25) != 0) {
                if (viewModel != null) {
                    fourthValue = viewModel.fourthValue;
                } else {
                    fourthValue = null;
                }
                updateLiveDataRegistration(0, (LiveData) fourthValue);
                Integer valueOf = fourthValue != null ? fourthValue.getValue() : null;
                if (valueOf != null) {
                    fourthStr = valueOf.toString();
                } else {
                    fourthStr = null;
                }
            } else {
                fourthStr = null;
            }
            if ((dirtyFlags3 & 26) != 0) {
                if (viewModel != null) {
                    secondValue = viewModel.secondValue;
                } else {
                    secondValue = null;
                }
                updateLiveDataRegistration(1, (LiveData) secondValue);
                Integer valueOf2 = secondValue != null ? secondValue.getValue() : null;
                if (valueOf2 != null) {
                    secondStr = valueOf2.toString();
                } else {
                    secondStr = null;
                }
            } else {
                secondStr = null;
            }
            if ((dirtyFlags3 & 28) != 0) {
                if (viewModel != null) {
                    thirdValue = viewModel.thirdValue;
                } else {
                    thirdValue = null;
                }
                updateLiveDataRegistration(2, (LiveData) thirdValue);
                Integer valueOf3 = thirdValue != null ? thirdValue.getValue() : null;
                if (valueOf3 != null) {
                    thirdStr = valueOf3.toString();
                } else {
                    thirdStr = null;
                }
            } else {
                thirdStr = null;
            }
        } else {
            fourthStr = null;
            secondStr = null;
            thirdStr = null;
        }
        if ((26 & dirtyFlags3) != 0) {
            TextViewBindingAdapter.setText(this.titleInput, secondStr);
        }
        if ((28 & dirtyFlags3) != 0) {
            TextViewBindingAdapter.setText(this.detailInput, thirdStr);
        }
        if ((dirtyFlags3 & 25) != 0) {
            TextViewBindingAdapter.setText(this.numberInput, fourthStr);
        }
        if ((dirtyFlags3 & 16) != 0) {
            ConstraintLayout constraintLayout = this.backgroundLayout;
            DrawableLoader.Builder drawableBuilder = DrawableLoader.newBuilder(Shape.RECTANGLE);
            drawableBuilder.cornerRadius(20.0F);
            drawableBuilder.solidColor(Base64Decryptor.decodeBase64(new byte[]{}, 149));
            ViewBackgroundHelper.bind(constraintLayout, drawableBuilder);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int i) {
        if (localFieldId == 0) {
            MutableLiveData mutableState = (MutableLiveData) object;
            if (i == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
            return false;
        }
        if (localFieldId == 1) {
            MutableLiveData mutableState2 = (MutableLiveData) object;
            if (i == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            return false;
        }
        if (localFieldId != 2) {
            return false;
        }
        MutableLiveData mutableState3 = (MutableLiveData) object;
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override // app.ui.databinding.settings.FormBaseBinding
    public void setViewModel(StatsViewModel statsViewModel) {
        this.viewModel = statsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
