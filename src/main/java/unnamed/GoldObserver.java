/*
 * A LiveData observer that writes each new integer value into the GoldDisplay of a
 * DataBindingComponent. Kind 0 treats the value as the user's gold and sets it. Kind 1 treats it
 * as a step count: it fills in count, ratio, max, step and progress, then refreshes the step view.
 * Any other kind throws a NullPointerException.
 */
package unnamed;

import core.app.module.vest.gold.DataBindingComponent;
import core.app.module.vest.gold.GoldDisplay;
import core.base.common.util.number.NumberFormats;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class GoldObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    public GoldObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // A null value would fail at the first intValue call below.
            Integer step = (Integer) obj;
            DataBindingComponent dataBindingComponent = (DataBindingComponent) this.target;
            // A stepCount of zero is replaced by 60 and stored on the component, so later updates
            // also use 60.
            if (dataBindingComponent.stepCount == 0) {
                dataBindingComponent.stepCount = 60;
            }
            // Float division by 2000; for example 1500 steps gives 0.75, and with stepCount 60 the
            // max shown is (int)(60 * 0.75) = 45.
            float ratio = (float) step.intValue() / 2000;
            DataBindingComponent.getDisplay((DataBindingComponent) this.target).setCount(String.valueOf(step.intValue()));
            DataBindingComponent.getDisplay((DataBindingComponent) this.target).setRatio(NumberFormats.format(ratio, 2));
            // The cast to int drops the fraction, so 60 * 0.51 = 30.6 shows as 30.
            DataBindingComponent.getDisplay((DataBindingComponent) this.target).setMax(String.valueOf((int) (((DataBindingComponent) this.target).stepCount * ratio)));
            GoldDisplay display = DataBindingComponent.getDisplay((DataBindingComponent) this.target);
            Intrinsics.checkNotNullParameter(step, "step");
            display.setStep(step);
            DataBindingComponent.getDisplay((DataBindingComponent) this.target).setStepProgress(step);
            DataBindingComponent.getDisplay((DataBindingComponent) this.target).refreshStep(step);
            return;
        }
        Integer gold = (Integer) obj;
        GoldDisplay display2 = DataBindingComponent.getDisplay((DataBindingComponent) this.target);
        Intrinsics.checkNotNullParameter(gold, "");
        // Only the gold field is set; none of the step fields change.
        display2.setUserGold(gold);
    }
}
