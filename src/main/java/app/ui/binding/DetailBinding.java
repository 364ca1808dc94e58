/*
 * Binds a status screen to a StatusViewModel. Two LiveData strings fill the title view and a
 * content text view, a rounded background is painted on an inner layout, and the button gets a
 * click listener that acts on the current hour. setViewModel and LiveData changes reported through
 * onFieldChange set bits in mDirtyFlags and schedule a rebind. executeBindings later reads and
 * clears those bits and updates only the views whose masks match. Local field ids 0 and 1 tie each
 * LiveData registration in executeBindings to its change handler.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;
import com.xandroidmw.zxctsoptic.R;

import java.util.Calendar;

import app.crypto.base64.Base64Decryptor;
import app.util.ToastUtil;
import app.view.util.ViewBackgroundHelper;
import app.signin.timer.StatusViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import app.strings.lookup.codes.decoder.StringDecoder;

public class DetailBinding extends ViewModelBinding {

    /**
     * Slots 5 to 11 are found by id; slots 0 to 4 have no entry and are the views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ym6, 5);
        sViewsWithIds.put(R.id.crx, 6);
        sViewsWithIds.put(com.qq.e.R.id.title, 7);
        sViewsWithIds.put(R.id.owk, 8);
        sViewsWithIds.put(R.id.rqc, 9);
        sViewsWithIds.put(R.id.ksx, 10);
        sViewsWithIds.put(R.id.bva, 11);
    }

    // views
    public final ConstraintLayout mboundView0;
    /**
     * Receives the rounded background, drawn only when bit 0x8 is set.
     */
    public final ConstraintLayout mboundView1;
    /**
     * Shows the text from the view model's getStatusText LiveData.
     */
    public final AppCompatTextView mboundView4;
    // listeners
    public ClickListener mViewModelErrorSyncModelViewClick;

    // 0x1: contentText changed, 0x2: titleText changed, 0x4: view model set, 0x8: full rebind
    public long mDirtyFlags = -1L;

    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two LiveData slots used by
        // updateLiveDataRegistration with ids 0 and 1.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[11]
            , (AppCompatImageView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[2]
            , (AutoInsetView) bindings[5]
            , (AppCompatButton) bindings[3]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (TextToolbar) bindings[6]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.button.setTag(null);
        root.setTag(R.id.ex2, this);
        // invalidateAll sets only 0x8, and every mask in executeBindings includes 0x8, so the
        // first pass fills all views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class a rebind is needed; unknown ids return false and
        // change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentText((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelTitleText((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelContentText(MutableLiveData contentText, int fieldId) {
        // Only field id 0 marks the text dirty; any other id is ignored and returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleText(MutableLiveData titleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StatusViewModel viewModel = this.viewModel;
        String viewModelTitleText = null;
        String viewModelContentText;
        ClickListener viewModelErrorSyncModelViewClick;
        // The masks combine bits: 0xd is content, view model or full; 0xe is title, view model or
        // full; 0xc is view model or full. For example, after only setViewModel the flags are 0x4,
        // so content, title and listener are recomputed but the background is left alone.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelContentTextData;
                if (viewModel != null) {
                    viewModelContentTextData = viewModel.getStatusText();
                } else {
                    viewModelContentTextData = null;
                }
                // Registering slot 0 observes the current view model's LiveData, so its later
                // changes arrive in onFieldChange with local id 0.
                updateLiveDataRegistration(0, viewModelContentTextData);
                if (viewModelContentTextData != null) {
                    viewModelContentText = (String) viewModelContentTextData.getValue();
                } else {
                    viewModelContentText = null;
                }
            } else {
                viewModelContentText = null;
            }
            // With a null view model the listener stays null, and the button's click listener is
            // cleared below.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelErrorSyncModelViewClick = this.mViewModelErrorSyncModelViewClick;
                if (viewModelErrorSyncModelViewClick == null) {
                    viewModelErrorSyncModelViewClick = new ClickListener();
                    this.mViewModelErrorSyncModelViewClick = viewModelErrorSyncModelViewClick;
                }
                // The cached listener is reused, and only its viewModel is replaced on each pass.
                viewModelErrorSyncModelViewClick.viewModel = viewModel;
            } else {
                viewModelErrorSyncModelViewClick = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelTitleTextData;
                if (viewModel != null) {
                    viewModelTitleTextData = viewModel.getTitleText();
                } else {
                    viewModelTitleTextData = null;
                }
                updateLiveDataRegistration(1, viewModelTitleTextData);
                if (viewModelTitleTextData != null) {
                    // The title stays null when there is no view model or LiveData, which clears
                    // the title text.
                    viewModelTitleText = (String) viewModelTitleTextData.getValue();
                }
            }
        } else {
            viewModelContentText = null;
            viewModelErrorSyncModelViewClick = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            DrawableLoader.Builder background = DrawableLoader.create(Shape.RECTANGLE);
            background.cornerRadius(20.0F);
            // The fill color is decoded by StringDecoder with key 33, and this runs only on full
            // rebinds.
            background.solidColor(StringDecoder.decode(new byte[]{}, 33));
            ViewBackgroundHelper.bind(this.mboundView1, background);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelContentText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.button.setOnClickListener(viewModelErrorSyncModelViewClick);
        }
    }

    @Override
    public void setViewModel(StatusViewModel viewModel) {
        // Sets bit 0x4 so content, title and listener are rebound while the background is not.
        // notifyPropertyChanged(8) informs property listeners of this binding before the rebind is
        // requested.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    /**
     * onClick reads the viewModel that executeBindings assigned, so the button must be bound to a
     * non-null view model before it is clicked.
     */
    public static class ClickListener implements View.OnClickListener {
        public StatusViewModel viewModel;

        @Override
        public void onClick(View view) {
            StatusViewModel viewModel = this.viewModel;
            boolean signedIn = viewModel.getScreenState().getRunning();
            // HOUR_OF_DAY yields 0 to 23 in the device's default time zone.
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // Hours 0 to 5 only show a message; later hours depend on the state and on the hour being past 8
            if (hour < 0 || 5 < hour) {
                // For example, at hour 7 with getRunning false the enabled LiveData is set to
                // TRUE; at hour 10 with getRunning false a toast appears instead; at hour 7 with
                // getRunning true a different toast appears.
                if (signedIn) {
                    ToastUtil.show(StringDecoder.decode(new byte[]{}, 105));
                } else if (!signedIn && hour > 8) {
                    ToastUtil.show(Base64Decryptor.decrypt(new byte[]{}, 51));
                } else {
                    viewModel.getEnabledLiveData().setValue(Boolean.TRUE);
                }
            } else {
                ToastUtil.show(StringDecoder.decode(new byte[]{}, 35));
            }
        }
    }
}
