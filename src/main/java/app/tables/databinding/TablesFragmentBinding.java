package app.tables.databinding;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.common.android.ext.ContextExtensions;
import app.console.fragment.FlagHolder;
import app.console.fragment.ResultIgnoringLambda;
import app.console.fragment.WbVerConsoleFragment;
import app.ui.click.ClickHandler;

import com.xandroidmw.zxctsoptic.R;

import java.util.Objects;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import oO0O0O0.o0OOoO0.oOOo0oO;

import io.reactivex.rxjava3.kotlin.SubscribersKt;

import app.strings.lookup.codes.decoder.StringDecoder;

public class TablesFragmentBinding extends ItemsBinding implements ClickHandler.ClickTarget {

    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback11;
    public final ConstraintLayout rootLayout;
    // Bit 0: item.enabledState changed, bit 1: item changed, bit 2: full rebind.
    public long dirtyFlags = -1L;
    public DialogClickHandler clickHandler;
    public oOOo0oO checkListener = new oOOo0oO() {};

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.tables, 6);
        sViewsWithIds.put(R.id.table_flows, 7);
    }

    public TablesFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private TablesFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindComponents) {
        super(bindingComponent, view, 1,
                (CheckBox) bindComponents[2],
                (RecyclerView) bindComponents[5],
                (Button) bindComponents[3],
                (Flow) bindComponents[7],
                (ConstraintLayout) bindComponents[6],
                (TextView) bindComponents[1],
                (Button) bindComponents[4]
        );

        this.checkbox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindComponents[0];
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        this.title.setTag(null);
        this.actionButton.setTag(null);
        view.setTag(R.id.ex2, this);
        this.mCallback12 = new ClickHandler(this, 1);
        this.mCallback11 = new ClickHandler(this, 2);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FlagHolder item = this.item;
        boolean itemEnabledStateGetValue = false;
        long enabledStateDirty = 7L & dirtyFlags;
        DialogClickHandler javaLambdaMyViewHolder;
        if (enabledStateDirty != 0L) {
            LiveData enabledState;
            if (item != null) {
                enabledState = item.enabledState;
            } else {
                enabledState = null;
            }
            this.updateLiveDataRegistration(0, enabledState);
            Boolean enabledValue;
            if (enabledState != null) {
                enabledValue = (Boolean) enabledState.Oooooo0();
            } else {
                enabledValue = null;
            }
            if (enabledValue != null) {
                itemEnabledStateGetValue = enabledValue;
            }
            if ((dirtyFlags & 6L) != 0L && item != null) {
                javaLambdaMyViewHolder = this.clickHandler;
                if (javaLambdaMyViewHolder == null) {
                    javaLambdaMyViewHolder = new DialogClickHandler();
                    this.clickHandler = javaLambdaMyViewHolder;
                }
                javaLambdaMyViewHolder.item = item;
            } else {
                javaLambdaMyViewHolder = null;
            }
        } else {
            javaLambdaMyViewHolder = null;
        }
        if (enabledStateDirty != 0L) {
            if (this.checkbox.isChecked() != itemEnabledStateGetValue) {
                this.checkbox.setChecked(itemEnabledStateGetValue);
            }
        }
        if ((dirtyFlags & 4L) != 0L) {
            oOOo0oO checkListener = this.checkListener;
            if (checkListener == null) {
                this.checkbox.setOnCheckedChangeListener(null);
            } else {
                this.checkbox.setOnCheckedChangeListener(new oO0O0O0.o0OOoO0.o000OOO.o0oo0000(null, checkListener));
            }
            this.button.setOnClickListener(mCallback11);
            this.title.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 6L) != 0L) {
            this.actionButton.setOnClickListener(javaLambdaMyViewHolder);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldIndex, Object receiver, int bindingIndex) {
        boolean changed = false;
        if (localFieldIndex != 0) {
            return false;
        }
        MutableLiveData enabledState = (MutableLiveData) receiver;
        if (bindingIndex == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setItem(FlagHolder item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    public static class DialogClickHandler implements View.OnClickListener {
        public FlagHolder item;

        // Opens the console dialog from the activity that hosts the clicked view.
        @Override
        public void onClick(View view) {
            Objects.requireNonNull(item);
            oO000O0o.o0OOoO0.Ooooo00.oOOo0oO.Oooo(view, StringDecoder.decode(new byte[]{}, 234));
            Context context = view.getContext();
            oO000O0o.o0OOoO0.Ooooo00.oOOo0oO.Oooooo0(context, StringDecoder.decode(new byte[]{}, 133));
            FragmentActivity activity = ContextExtensions.findActivity(context, null, 1);
            if (activity != null) {
                WbVerConsoleFragment.Companion companion = WbVerConsoleFragment.Companion;
                Bundle args = new Bundle();
                WbVerConsoleFragment fragment = new WbVerConsoleFragment();
                fragment.setArguments(args);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                oO000O0o.o0OOoO0.Ooooo00.oOOo0oO.Oooooo0(supportFragmentManager, StringDecoder.decode(new byte[]{}, 193));
                SubscribersKt.Oooo(fragment.showDialog(supportFragmentManager,
                        StringDecoder.decode(new byte[]{}, 134)), null, null,
                        ResultIgnoringLambda.IGNOREING_FUNC_EXISTS, 3);
            }
        }
    }
}
