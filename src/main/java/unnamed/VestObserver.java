/*
 * A LiveData observer that forwards integer values to the RewardPageView root of a VestComponent.
 * Kind 1 treats the value as step progress, and both sets and updates it. Kind 0 treats it as a
 * gold count and applies it only while GoldBalanceHelper.enabled is true. Any other kind throws a
 * NullPointerException.
 */
package unnamed;

import com.cc.bb.base.b.VestComponent;

import app.reward.dialog2.RewardPageView;
import app.config2.GoldBalanceHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class VestObserver<T> implements Observer {
    public final int kind;
    /**
     * Must be a VestComponent; both branches cast it.
     */
    public final Object vestComponent;

    public VestObserver(int i, Object obj) {
        this.kind = i;
        this.vestComponent = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Integer step = (Integer) obj;
            RewardPageView rootView = VestComponent.getRootView((VestComponent) this.vestComponent);
            Intrinsics.checkNotNullParameter(step, "step");
            rootView.setProgress(step);
            // The root view is looked up a second time here, and both calls receive the same step
            // value.
            VestComponent.getRootView((VestComponent) this.vestComponent).updateProgress(step);
            return;
        }
        final Integer gold = (Integer) obj;
        final GoldBalanceHelper goldBalanceHelper = GoldBalanceHelper.INSTANCE;
        // While the flag is false the gold value is dropped, not kept, so the view keeps its old
        // count until a later change arrives with the flag set.
        if (GoldBalanceHelper.enabled) {
            RewardPageView rootView2 = VestComponent.getRootView((VestComponent) this.vestComponent);
            Intrinsics.checkNotNullParameter(gold, "");
            rootView2.setGoldCount(gold);
        }
    }
}
