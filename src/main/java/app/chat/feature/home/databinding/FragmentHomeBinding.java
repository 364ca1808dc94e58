package app.chat.feature.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.snapshot.HomeViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.baselib.view.state.StateLayout;
import com.xandroidmw.zxctsoptic.R;

/**
 * The conversation list's binding (R.layout.jo7): the state frame around the message list, the balance with its
 * animation and the entry button. The list is called recyclerView by HomeFragment and messageList by its helpers.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chat_home_state, 1);
        sViewsWithIds.put(R.id.chat_home_list, 2);
        sViewsWithIds.put(R.id.chat_home_balance, 3);
        sViewsWithIds.put(R.id.chat_home_lottie, 4);
        sViewsWithIds.put(R.id.chat_home_entry, 5);
        sViewsWithIds.put(R.id.chat_home_count, 6);
    }

    public final StateLayout stateLayout;
    public final RecyclerView recyclerView;
    public final RecyclerView messageList;
    public final TextView balanceText;
    public final LottieAnimationView lottieView;
    public final View entryView;
    /** The unread count of the conversation shown (HomeSessionConsumer, UnreadCountObserver). */
    public final TextView countView;

    private HomeViewModel viewModel;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.stateLayout = (StateLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.messageList = recyclerView;
        this.balanceText = (TextView) bindings[3];
        this.lottieView = (LottieAnimationView) bindings[4];
        this.entryView = (View) bindings[5];
        this.countView = (TextView) bindings[6];
        invalidateAll();
    }

    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public HomeViewModel getViewModel() {
        return viewModel;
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
