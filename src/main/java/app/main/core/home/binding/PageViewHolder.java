package app.main.core.home.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.xandroidmw.zxctsoptic.R;
import com.airbnb.lottie.LottieAnimationView;

/** The popularity page (R.layout.fe): the day's popularity and rate, the claim buttons, the animation and back. */
public class PageViewHolder extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fe_backbutton, 1);
        sViewsWithIds.put(R.id.fe_amounttext, 2);
        sViewsWithIds.put(R.id.fe_infotext, 3);
        sViewsWithIds.put(R.id.fe_claimicon, 4);
        sViewsWithIds.put(R.id.fe_watchadbutton, 5);
        sViewsWithIds.put(R.id.fe_contentview, 6);
        sViewsWithIds.put(R.id.fe_animationview, 7);
    }

    public final TextView backButton;
    public final TextView amountText;
    public final TextView infoText;
    public final ImageView claimIcon;
    public final TextView watchAdButton;
    public final TextView contentView;
    public final LottieAnimationView animationView;

    public PageViewHolder(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PageViewHolder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (TextView) bindings[1];
        this.amountText = (TextView) bindings[2];
        this.infoText = (TextView) bindings[3];
        this.claimIcon = (ImageView) bindings[4];
        this.watchAdButton = (TextView) bindings[5];
        this.contentView = (TextView) bindings[6];
        this.animationView = (LottieAnimationView) bindings[7];
        invalidateAll();
    }

    public static PageViewHolder inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fe, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new PageViewHolder(null, view);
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
