// Stands in for androidx.databinding.DataBinderMapperImpl, the root mapper that the data-binding
// compiler writes into the app (the runtime is not on Maven Central); written by
// /tmp/h-binding-layouts.py. It asks the module mappers of the tree, loaded by name (as androidx
// loads feature-module mappers; a mapper not in the build is skipped). Those check the layout tag
// of the root against a hidden string (app.strings decoders), which no layout here can carry, so
// a layout that they refuse is bound from the table below: the binding class of each layout,
// read from the module mappers and from the callers that inflate it.
package androidx.databinding;

import android.util.Log;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String TAG = "DataBinderMapperImpl";

    /** Layout resource name -> binding class. */
    static final Map<String, String> BINDINGS = new HashMap<>();

    static {
        BINDINGS.put("activity_main", "app.binding2.MainActivityBinding");
        BINDINGS.put("ccl", "lib.splash.step.databinding.ActivitySplashBinding");
        BINDINGS.put("cd3", "app.ui.binding2.IconTextItemBinding");
        BINDINGS.put("cr4", "app.binding.main.ItemCardBinding");
        BINDINGS.put("efh", "app.databinding.detail.DetailSettingsBinding");
        BINDINGS.put("eyy", "app.binding.main.CardBinding");
        BINDINGS.put("g8q", "app.ui.binding2.EmptyStateBinding");
        BINDINGS.put("zff", "app.main.module.dialog.reward.databinding.DoubleValueDialogBinding");
        BINDINGS.put("gz9", "app.ui.binding.info.SingleImageBinding");
        BINDINGS.put("ho_", "lib.core.app.databinding.ActivityContainerTitleBinding");
        BINDINGS.put("item_detail", "app.binding2.ItemDetailBinding");
        BINDINGS.put("mirorio_detail_content", "app.databinding.detail.DetailContentBinding");
        BINDINGS.put("mirorio_detail_settings", "app.databinding.detail.DetailSettingsBinding");
        BINDINGS.put("nsi", "app.ui.binding2.PageViewHolder");
        BINDINGS.put("n6g", "app.ui.binding.walk.ToolbarListBinding");
        BINDINGS.put("nxe", "app.binding.main.ListScreenBinding");
        BINDINGS.put("o7m", "app.ui.binding.info.InfoPanelBinding");
        BINDINGS.put("pmj", "app.running.common.core.ui.databinding.FingerprintBinding");
        BINDINGS.put("p0z", "app.ui.binding.walk.ActionButtonsBinding");
        BINDINGS.put("pze", "app.ui.binding.detail.DetailPageBinding");
        BINDINGS.put("q_k", "app.ui.binding.walk.ToolbarTitleBinding");
        BINDINGS.put("s28", "app.ui.binding.walk.WalkProgressBinding");
        BINDINGS.put("sb3", "app.ui.binding2.GradientButtonBinding");
        BINDINGS.put("sei", "app.ui.binding.ToolbarListBinding");
        BINDINGS.put("t27", "app.binding.screen.ScreenBinding");
        BINDINGS.put("txo", "app.ui.binding.main.ButtonGroupBinding");
        BINDINGS.put("vdd", "app.ui.binding5.AdLottieBinding");
        BINDINGS.put("vwg", "com.loading.app.databinding.ActivityLoadingBinding");
        BINDINGS.put("wty", "app.ui.binding.detail.DetailScrollBinding");
        BINDINGS.put("x_t", "app.binding.screen.ProgressBinding");
        BINDINGS.put("xgj", "app.ui.binding.ButtonLayoutBinding");
        BINDINGS.put("xx5", "app.binding2.ItemDetailBinding");
        BINDINGS.put("xxz", "com.common.core.databinding.AdBinding");
        BINDINGS.put("y7v", "app.ui.binding.DetailBinding");
        BINDINGS.put("y_9", "app.ui.binding2.RecyclerListBinding");
        BINDINGS.put("ygx", "app.withdraw.databinding.CoinOptionBinding");
        BINDINGS.put("yyx", "app.binding.main.PanelBinding");
        // --- h-chat ---
        BINDINGS.put("jo7", "app.chat.feature.home.databinding.FragmentHomeBinding");
        BINDINGS.put("k_h", "com.chat.app.home.databinding.RedPackDetailBinding");
        BINDINGS.put("chat_open_red_packet", "core.chat.module.main.databinding.DialogOpenRedPacketBinding");
        BINDINGS.put("chat_choice", "app.chat.databinding.DialogChoiceBinding");
        BINDINGS.put("lgh", "app.chat.holder.ScreenBinding");
        BINDINGS.put("fe", "app.main.core.home.binding.PageViewHolder");
        // rpg wallet and withdraw history (h-mine)
        BINDINGS.put("di7", "app.rpg.main.wallet.feature.databinding.WalletBinding");
        BINDINGS.put("dag", "app.ui.binding.info.WithdrawHisBinding");
        BINDINGS.put("jaw", "app.ui.binding.info.PageViewHolder");
        BINDINGS.put("fragment_login", "app.main.ui.login.page.binding.LoginBinding");
        BINDINGS.put("counter_dialog", "app.ui.binding.CounterDialogBinding");
        // h-scenes: the rpg container (app/container3)
        BINDINGS.put("bhf", "app.container3.databinding.ContainerBinding");
        // h-scenes: the popup scene's pre screen (app/scenes/main/ui/page/dialog/popup/onboarding)
        BINDINGS.put("j8l", "app.scenes.main.databinding.ScreenBinding");
        // news tab (h-news)
        BINDINGS.put("ogs", "app.binding.player.LoadingBarBindingImpl");
        BINDINGS.put("pe6", "app.binding.player.NewsMultiBinding");
        BINDINGS.put("page_cell_news", "app.news.databinding.PageCellNewsBinding");
        BINDINGS.put("activity_web_page", "app.main.ui.screen.binding.PlayerBinding");
        // news card rows (h-news)
        BINDINGS.put("fx0", "app.data.AdBannerBinding");
        BINDINGS.put("bce", "app.binding.player.ImageCardBinding");
        BINDINGS.put("etd", "app.binding.player.TextCardBinding");
        BINDINGS.put("card_item", "app.binding.player.CardItemBinding");
        BINDINGS.put("grid_item", "app.binding.player.GridItemBinding");
        BINDINGS.put("text_item", "app.binding.player.TextItemBinding");
        BINDINGS.put("row_item", "app.binding.player.RowItemBinding");
        // hot-news page and its search box (h-news2)
        BINDINGS.put("p6s", "app.binding.player.PageViewHolder");
        BINDINGS.put("ukp", "app.binding.player.HotInputBinding");
        // h-games
        BINDINGS.put("yam", "app.running.common.core.ui.databinding.ScreenBinding");
        // h-phrase: the idiom page and its toolbar
        BINDINGS.put("cne", "app.core.module.phrase.databinding.PhraseFragmentBinding");
        BINDINGS.put("xa2", "com.running.common.module.ui.databinding.CommonToolbarBinding");
        // h-health: the movement history page (layout named here; the module's mapper is not in the tree)
        BINDINGS.put("movement_history", "app.ui.binding.main.RecyclerToolbarBinding");
        // h-vest: the reward dialogs of app/reward/dialog that inflate through DataBindingUtil
        BINDINGS.put("gnm", "app.ui.run.binding.WithdrawTipsBinding");
        BINDINGS.put("cmj", "app.ui.run.binding.RedEnvelopeLotteryBinding");
    }

    DataBinderMapperImpl() {
        addMapper("com.mc.cpyr.amazing.module_water.DataBinderMapperImpl");
        addMapper("com.mc.cpyr.appinclude.DataBinderMapperImpl");
        addMapper("com.mc.cpyr.chat.DataBinderMapperImpl");
        addMapper("com.mc.cpyr.lib_common.DataBinderMapperImpl");
        addMapper("com.mc.cpyr.module_mirorio.DataBinderMapperImpl");
        addMapper("com.mc.cpyr.module_phrase.DataBinderMapperImpl");
        addMapper("com.mc.cpyr.rgp.model.DataBinderMapperImpl");
        addMapper("com.mc.cpyr.rpg.main.DataBinderMapperImpl");
        addMapper("com.mc.cpyr.running.common.DataBinderMapperImpl");
        addMapper("com.mc.cpyr.running.module_purse.DataBinderMapperImpl");
        addMapper("com.mc.cpyr.running.sign.DataBinderMapperImpl");
        addMapper("com.mc.cpyr.running.step_reward.DataBinderMapperImpl");
        addMapper("com.mc.cpyr.walk_run.module_signin.DataBinderMapperImpl");
        addMapper("com.mc.cpyr.walk_run.module_sleep.DataBinderMapperImpl");
        addMapper("com.mc.cpyr.walk_run.module_step.DataBinderMapperImpl");
        addMapper("com.tz.dln.tellanix.DataBinderMapperImpl");
        addMapper("com.tz.gg.appproxy.DataBinderMapperImpl");
        addMapper("com.tz.gg.kits.DataBinderMapperImpl");
        addMapper("com.tz.gg.pipe.DataBinderMapperImpl");
        addMapper("com.tz.gg.zz.citypicker.DataBinderMapperImpl");
        addMapper("com.tz.gg.zz.nfs.DataBinderMapperImpl");
        addMapper("com.tz.scenes.DataBinderMapperImpl");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        try {
            ViewDataBinding result = super.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        } catch (RuntimeException e) {
            // a module mapper owns the layout but refused the tag of its root
            Log.d(TAG, "module mapper refused layout " + layoutId + ": " + e);
        }
        return fromTable(bindingComponent, view, layoutId);
    }

    private static ViewDataBinding fromTable(DataBindingComponent bindingComponent, View view, int layoutId) {
        String name;
        try {
            name = view.getResources().getResourceEntryName(layoutId);
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
        String className = BINDINGS.get(name);
        if (className == null) {
            return null;
        }
        try {
            Class<?> bindingClass = Class.forName(className);
            for (Constructor<?> constructor : bindingClass.getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 2 && types[1] == View.class
                        && (types[0] == DataBindingComponent.class || types[0] == Object.class)) {
                    return (ViewDataBinding) constructor.newInstance(bindingComponent, view);
                }
            }
            throw new IllegalStateException("no (DataBindingComponent, View) constructor in " + className);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "binding class not in the build: " + className);
            return null;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
