package app.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout ygx (a withdraw option of the coin withdraw page (app.withdraw.adapter.WithdrawRecordAdapter): selection mark, cash, gold).
 */
public class CoinOptionBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.c3b, 1);
        viewsWithIds.put(R.id.coinOptionMoney, 2);
        viewsWithIds.put(R.id.coinOptionCoins, 3);
    }

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final TextView coinsText;

    private long dirtyFlags = -1L;

    public CoinOptionBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private CoinOptionBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icon = (ImageView) bindings[1];
        this.moneyText = (TextView) bindings[2];
        this.coinsText = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static CoinOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.ygx, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new CoinOptionBinding(null, view);
    }

    @NonNull
    public static CoinOptionBinding bind(@NonNull View view) {
        return new CoinOptionBinding(null, view);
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
