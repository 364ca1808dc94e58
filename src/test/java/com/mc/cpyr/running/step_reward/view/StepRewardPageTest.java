package com.mc.cpyr.running.step_reward.view;

import static app.main.MainScreenTabsTest.setPrivacyConsent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step.FeedResponse;
import Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step.Status;
import Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step.StepProvider;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import app.datechange.DateChangeService;
import app.feature.main.prompt.ui.receiver.TimeChangeReceiver;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.ad.dialog3.AdDialogFragment;
import app.ad.model.AdResult;
import app.ad.model.config.AdConfig;
import app.codec.StringCodec;
import app.config2.GoldBalanceHelper;
import app.core.base.common.storage.kv.JsonStore;
import app.crypto.base64.Base64Decryptor;
import app.dialog.value.DoubleValueDialog;
import app.dialog.value.RewardDialogFragment;
import app.main.MainActivity;
import app.model.flags.KeyValuePair;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.vellafen.api.biz.ad.entity.ad.AdStatus;
import com.xandroidmw.zxctsoptic.R;
import com.xd.run.app.AppStartRunner;
import java.lang.reflect.Field;
import java.time.Clock;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import oO0O0O0.oo00OOOO.o000OOO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import server.LocalServer;
import server.RewardServer;
import server.AdPositions;

/**
 * The step counter and the step reward page (the Vest tab of the main screen without privacy consent): the
 * device's step counter feeds StepProvider, the page shows the day's steps and the milestones they reached,
 * a milestone's gold comes from the server and its video doubles it; the 20 s update caps the count at the limit.
 * The step provider, once made, also starts the date-change service (the one that resets the day's steps).
 * The x2 dialog keeps its reward when the framework makes it again.
 */
@RunWith(AppStartRunner.class)
public class StepRewardPageTest {

    @Test
    public void stepsReachTheRewardPageAndAMilestoneIsDoubledByVideo() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        server.setClock(Clock.systemDefaultZone());
        AdPositions.serve("plaque", Base64Decryptor.INSTANCE.decrypt(new byte[0], 128));
        Application app = RuntimeEnvironment.getApplication();
        Sensor sensor = stepCounter(app);
        setPrivacyConsent(false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(activity)));

        // The page looks the step provider up, which starts counting: the sensor reports the steps since boot.
        EvtaTraFragment page = openStepRewardPage();
        ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));
        assertTrue(sensors.hasListener(stepProvider(), sensor));
        // It also starts the date-change service, which runs in the foreground and listens for the date change
        // (its receiver resets the day's steps; that stops at hidden strings, see TimeChangeReceiver).
        Intent started = null;
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (DateChangeService.class.getName().equals(intent.getComponent().getClassName())) {
                started = intent;
            }
        }
        assertNotNull(started);
        DateChangeService service = Robolectric.buildService(DateChangeService.class, started).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(receiver ->
                receiver.broadcastReceiver instanceof TimeChangeReceiver && receiver.intentFilter.hasAction(Intent.ACTION_DATE_CHANGED)));
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {1000}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {4000}).build());
        assertEquals(Integer.valueOf(3000), stepProvider().getStepCountLiveData().getValue());
        assertEquals(Integer.valueOf(3000), page.getViewModel().getPageCount());

        // Opened again, the page shows the 3000 steps: the first reward and the 2500-step one to take, the rest locked.
        page = openStepRewardPage();
        assertTrue(page.getBinding().tvStepCount.getText().toString().endsWith("3000"));
        assertEquals(30, page.getBinding().progressSteps.getProgress());
        List<String> states = new ArrayList<>();
        page.getRewardItems().forEach(item -> states.add(item.getFirst()));
        String open = KeyValuePair.Companion.getSecondaryLabel();
        String locked = KeyValuePair.Companion.getTertiaryLabel();
        assertEquals(List.of(open, open, locked, locked, locked), states);

        // Taking the 2500-step reward: the server pays it, the item shows it taken, the x2 dialog opens.
        page.getBinding().clRewardSecond.performClick();
        EvtaTraFragment shown = page;
        LocalServer.settle(() -> find(shown.getParentFragmentManager(), DoubleValueDialog.class) != null);
        assertEquals(KeyValuePair.Companion.getREWARDED(), page.getRewardItems().get(1).getFirst());
        assertEquals(5, server.goldUsers().get(0).amount);
        DoubleValueDialog dialog = find(page.getParentFragmentManager(), DoubleValueDialog.class);
        LocalServer.settle(() -> dialog.getView() != null);
        assertEquals("10", ((TextView) dialog.getView().findViewById(R.id.zffDoubleCount)).getText().toString());

        // Its video: the ad closes at its end (reported to the registered listener), the server doubles the reward.
        dialog.getView().findViewById(R.id.zffShowAd).performClick();
        LocalServer.settle(() -> find(dialog.getChildFragmentManager(), AdDialogFragment.class) != null);
        find(dialog.getChildFragmentManager(), AdDialogFragment.class).getCallback()
                .accept(new AdResult<>(new AdConfig("", null, null, 0L, 0), AdStatus.CLOSE, ""));
        LocalServer.settle(() -> find(shown.getChildFragmentManager(), RewardDialogFragment.class) != null);
        assertEquals(10, server.goldUsers().get(0).amount);
        assertNotNull(find(page.getChildFragmentManager(), RewardDialogFragment.class));

        // The 20 s update keeps the day's count at the step limit.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {16000}).build());
        for (int i = 0; i < 1500 && stepProvider().getStepCountLiveData().getValue() != StepProvider.Companion.getStepLimit(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Integer.valueOf(10000), stepProvider().getStepCountLiveData().getValue());
        // The update keeps the day's step history where the step history page reads it (StepDataLoader's key).
        String history = JsonStore.Companion.getInstance().load(Base64Decryptor.decodeBase64(new byte[0], 113)).blockingFirst("");
        assertEquals(10000, new Gson().fromJson(history, FeedResponse.class).getTotal());

        // The daily reset (the date-change receiver runs the provider) counts the new day from the next reading on.
        stepProvider().run();
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {16500}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {16600}).build());
        assertEquals(Integer.valueOf(100), stepProvider().getStepCountLiveData().getValue());
    }

    /** Made again the same day (the app started again), the provider counts on from today's kept record and keeps the kept days. */
    @Test
    public void theProviderMadeAgainKeepsTodaysCountAndTheKeptDays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Sensor sensor = stepCounter(app);
        Status today = new Status();
        today.setTotal(1000);
        today.setCount(3000);
        today.setTimestamp(System.currentTimeMillis());
        Status yesterday = new Status();
        yesterday.setCount(5000);
        yesterday.setTimestamp(System.currentTimeMillis() - 24 * 3600 * 1000L);
        String recordKey = StringCodec.INSTANCE.decode(new byte[0], 202);
        String historyKey = Base64Decryptor.decodeBase64(new byte[0], 113);
        JsonStore store = JsonStore.Companion.getInstance();
        store.put(recordKey, new Gson().toJson(today)).blockingFirst();
        store.put(historyKey, new Gson().toJson(new FeedResponse(new ArrayList<>(List.of(yesterday)), 5000))).blockingFirst();

        StepProvider provider = stepProvider();
        shadowOf(Looper.getMainLooper()).idle();
        // The sensor counts on since boot: 3500 readings past the day's first one (1000).
        shadowOf(app.getSystemService(SensorManager.class))
                .sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {4500}).build());
        assertEquals(3500, provider.getCurrentSteps());
        assertEquals(5000, provider.getStepHistory().getItems().get(0).getCount());
        provider.getStepJob().cancel((CancellationException) null);
        store.put(recordKey, null).blockingFirst();
        store.put(historyKey, null).blockingFirst();
    }

    /** The x2 dialog, made again by the framework (a rotation), shows the same reward doubled. */
    @Test
    public void theDoubleDialogKeepsItsRewardWhenMadeAgain() throws Exception {
        LocalServer.start();
        AdPositions.serve("plaque", Base64Decryptor.INSTANCE.decrypt(new byte[0], 128));
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        new DoubleValueDialog("", 5).showForResult(host.get().getSupportFragmentManager(), DoubleValueDialog.Companion.getTAG());
        shadowOf(Looper.getMainLooper()).idle();

        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DoubleValueDialog dialog = find(host.get().getSupportFragmentManager(), DoubleValueDialog.class);
        assertEquals("10", ((TextView) dialog.getView().findViewById(R.id.zffDoubleCount)).getText().toString());
    }

    /** The main screen's first tab (Vest, without consent) holds the step reward page. */
    private static EvtaTraFragment openStepRewardPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (EvtaTraFragment) main.tabsManager.getAdapter().getItems().get(0).fragment;
    }

    private static StepProvider stepProvider() {
        return ARouter.getInstance().navigation(StepProvider.class);
    }

    /**
     * The device's step counter, through Robolectric's sensor manager. The app asks for the sensor service and the
     * step-counter feature under hidden names (its decoders' keys here); the device answers to those names. ARouter's
     * providers of an earlier test are dropped, so the step provider is made anew, as at a start.
     */
    private static Sensor stepCounter(Application app) throws Exception {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        SensorManager manager = app.getSystemService(SensorManager.class);
        shadowOf(manager).addSensor(sensor);
        ShadowContextImpl context = Shadow.extract(((ContextWrapper) app).getBaseContext());
        context.setSystemService(o000OOO.INSTANCE.oOooo0O(new byte[0], 149), manager);
        shadowOf(app.getPackageManager()).setSystemFeature(StringCodec.INSTANCE.decode(new byte[0], 132), true);
        Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
        providers.setAccessible(true);
        ((Map<?, ?>) providers.get(null)).clear();
        return sensor;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
