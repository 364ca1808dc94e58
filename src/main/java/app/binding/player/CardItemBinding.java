package app.binding.player;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout card_item (an ad card in a list: image, title, caption, action button), for app/ui/overlay/holder/CardViewHolder and app/pages/list/holder/PageCardItem.
 */
public class CardItemBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hn_container, 1);
        sViewsWithIds.put(R.id.hn_image, 2);
        sViewsWithIds.put(R.id.hn_title, 3);
        sViewsWithIds.put(R.id.hn_caption, 4);
        sViewsWithIds.put(R.id.hn_action, 5);
    }

    @NonNull
    public final LinearLayout containerView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final Button actionView;

    private long dirtyFlags = -1L;

    public CardItemBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CardItemBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.containerView = (LinearLayout) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.captionView = (TextView) bindings[4];
        this.actionView = (Button) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.card_item, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
