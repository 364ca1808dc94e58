/*
 * A click listener for three actions on a MineFragment, chosen by kind. Kind 0 tracks an event and
 * then checks gold balances: a STEP1 balance of zero launches a coroutine that runs a
 * withdraw-time check and then the step-one action, in that order. Otherwise a STEP2 balance of
 * zero shows the watch-video dialog. Kinds 1 and 2 each report an event and open a page through
 * PageLauncher, using the fragment's context and two decoded string arguments.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cc.bb.module_mine.view.fragment.MineFragment;
import com.cc.bb.module_mine.view.fragment.MineFragment$withdraw5Step1$$inlined$runner$1;
import com.mc.cpyr.running.common.bank.GoldType;

import concurrent.task.launch.builder.Launchers;
import app.mine.action.MineStep1Coroutine;
import app.mine.action.WithdrawTimeCheck;
import app.config2.GoldBalanceHelper;
import app.common.util.EventReporter;
import core.coroutine.task.chain.runner.step.CoroutineScopeHolder;
import app.debug.EventDispatcher;
import app.strings.codec.table.bytes.ByteStringDecoder;
import core.util.app.launch.PageLauncher;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import support.lifecycle.ApiResult;
import support.lifecycle.LifecycleScopes;
import app.strings.lookup.codes.decoder.StringDecoder;

public final class WithdrawClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a MineFragment; every branch casts it.
     */
    public final Object target;

    public WithdrawClickListener(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            EventDispatcher.INSTANCE.trackEvent(StringDecoder.decode(new byte[]{}, 210));
            GoldBalanceHelper goldBalanceHelper = GoldBalanceHelper.INSTANCE;
            // A zero STEP1 balance starts the withdrawal flow; otherwise a zero STEP2 balance shows the dialog.
            Integer valueOf = goldBalanceHelper.getBalanceValue(GoldType.STEP1);
            // A null STEP1 balance counts as non-zero, so a missing value never starts the
            // withdrawal flow.
            if (valueOf == null || valueOf.intValue() != 0) {
                Integer valueOf2 = goldBalanceHelper.getBalanceValue(GoldType.STEP2);
                // If STEP2 is also null or non-zero, the click ends here with only the event
                // tracked.
                if (valueOf2 != null && valueOf2.intValue() == 0) {
                    MineFragment.showWatchVideoDialog((MineFragment) this.target);
                    return;
                }
                return;
            }
            MineFragment mineFragment = (MineFragment) this.target;
            int i2 = MineFragment.ZERO_STATUS;
            Objects.requireNonNull(mineFragment);
            // The coroutine is launched in the scope LifecycleScopes returns for this fragment.
            ApiResult scope = LifecycleScopes.getScope(mineFragment);
            CoroutineScopeHolder coroutineScopeHolder = new CoroutineScopeHolder(null);
            // Steps are added in this order, time check first, and the holder is handed to the
            // runner as a whole.
            coroutineScopeHolder.add(new WithdrawTimeCheck(mineFragment));
            coroutineScopeHolder.add(new MineStep1Coroutine(mineFragment));
            Launchers.launchDefault(scope, null, null,
                    new MineFragment$withdraw5Step1$$inlined$runner$1(coroutineScopeHolder, null), 3, null);
        } else if (i != 1) {
            if (i != 2) {
                // Any kind other than 0, 1 or 2 throws a NullPointerException.
                throw null;
            }
            EventReporter.instance.reportEvent09();
            // requireContext throws IllegalStateException if the fragment is not attached, so a
            // click after detach fails here before the page opens.
            Context requireContext = ((MineFragment) this.target).requireContext();
            Intrinsics.checkNotNullParameter(requireContext, "requireContext()");
            Intrinsics.checkNotNullExpressionValue(requireContext, StringDecoder.decode(new byte[]{}, 25));
            PageLauncher.open(requireContext, ByteStringDecoder.decode(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 249));
        } else {
            // Kind 1 follows the same steps as kind 2 but reports a link click and passes
            // different page arguments.
            EventReporter.instance.reportLinkClick();
            Context requireContext2 = ((MineFragment) this.target).requireContext();
            Intrinsics.checkNotNullParameter(requireContext2, "requireContext()");
            Intrinsics.checkNotNullExpressionValue(requireContext2, StringDecoder.decode(new byte[]{}, 43));
            PageLauncher.open(requireContext2, StringDecoder.decode(new byte[]{}, 128), ByteStringDecoder.decode(new byte[]{}, 113));
        }
    }
}
