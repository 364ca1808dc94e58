package app.main;

import static app.main.MainScreenTabsTest.setPrivacyConsent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.binding.screen.ScreenBindingBase;
import app.cache2.AppInfo;
import app.core.base.common.storage.kv.DataBinderMapper;
import app.crypto.base64.Base64Decryptor;
import app.ui.state.StepState;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mc.cpyr.walk_run.module_step.view.StepFragment;
import com.xd.run.app.AppStartRunner;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The main screen's Step tab (shown with privacy consent): the kept step history, one bar a day, the last day's count on top. */
@RunWith(AppStartRunner.class)
public class StepTabTest {

    @Test
    public void theStepTabShowsTheKeptDays() throws Exception {
        setPrivacyConsent(true);
        String json = "{\"items\":[{\"count\":3000,\"timestamp\":1765800000000},{\"count\":5200,\"timestamp\":1765886400000}],\"total\":10000}";
        DataBinderMapper.KEY_LAST_SHOWN.getInstance().put(Base64Decryptor.decodeBase64(new byte[] {}, 113), json).blockingFirst();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenBindingBase page = null;
        for (int i = 0; i < 50 && (page == null || page.itemList.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = main.tabsManager.getAdapter().getItems().get(0).fragment;
            assertTrue(shown instanceof StepFragment);
            page = (ScreenBindingBase) ((StepFragment) shown).requireBinding();
        }
        assertEquals(2, page.itemList.getAdapter().getItemCount());
        assertEquals("5200", page.descriptionText.getText().toString());
        // the last day is the one selected
        List<?> days = ((BaseQuickAdapter<?, ?>) page.itemList.getAdapter()).getData();
        assertFalse(((StepState) days.get(0)).getRunning());
        assertTrue(((StepState) days.get(1)).getRunning());
        setPrivacyConsent(false);
    }
}
