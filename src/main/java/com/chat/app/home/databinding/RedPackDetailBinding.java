package com.chat.app.home.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.xandroidmw.zxctsoptic.R;

/** The red-packet detail (R.layout.k_h): the sender, the amount, the award, the user's tickets, the record list and its buttons. */
public class RedPackDetailBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.k_h_closebutton, 1);
        sViewsWithIds.put(R.id.k_h_avatarimage, 2);
        sViewsWithIds.put(R.id.k_h_amountlabel, 3);
        sViewsWithIds.put(R.id.k_h_messagelabel, 4);
        sViewsWithIds.put(R.id.k_h_rewardtext, 5);
        sViewsWithIds.put(R.id.k_h_recordcounttext, 6);
        sViewsWithIds.put(R.id.k_h_labeltext, 7);
        sViewsWithIds.put(R.id.k_h_progresstext, 8);
        sViewsWithIds.put(R.id.k_h_anchortext, 9);
        sViewsWithIds.put(R.id.k_h_actionbutton, 10);
        sViewsWithIds.put(R.id.k_h_overlaycontainer, 11);
        sViewsWithIds.put(R.id.k_h_recordlist, 12);
    }

    public final TextView closeButton;
    public final ImageView avatarImage;
    public final TextView amountLabel;
    public final TextView messageLabel;
    public final TextView rewardText;
    public final TextView recordCountText;
    public final TextView labelText;
    public final TextView progressText;
    public final TextView anchorText;
    public final TextView actionButton;
    public final FrameLayout overlayContainer;
    public final RecyclerView recordList;

    public RedPackDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private RedPackDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (TextView) bindings[1];
        this.avatarImage = (ImageView) bindings[2];
        this.amountLabel = (TextView) bindings[3];
        this.messageLabel = (TextView) bindings[4];
        this.rewardText = (TextView) bindings[5];
        this.recordCountText = (TextView) bindings[6];
        this.labelText = (TextView) bindings[7];
        this.progressText = (TextView) bindings[8];
        this.anchorText = (TextView) bindings[9];
        this.actionButton = (TextView) bindings[10];
        this.overlayContainer = (FrameLayout) bindings[11];
        this.recordList = (RecyclerView) bindings[12];
        invalidateAll();
    }

    public static RedPackDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.k_h, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new RedPackDetailBinding(null, view);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
