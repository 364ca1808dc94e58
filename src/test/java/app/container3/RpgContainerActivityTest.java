package app.container3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import app.crypto.base64.Base64Decryptor;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xd.run.app.AppStartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.AdPositions;

/**
 * The rpg container, opened by its route with no source named: it takes the whole screen and loads the
 * default scene's native ad (its placement name is a hidden string) into its ad container.
 */
@RunWith(AppStartRunner.class)
public class RpgContainerActivityTest {

    @Test
    public void theContainerOpensFullScreenWithItsAd() throws Exception {
        AdPositions.serve("msg", Base64Decryptor.INSTANCE.decrypt(new byte[0], 166));

        Postcard route = ARouter.getInstance().build("/rpg/activity/container");
        LogisticsCenter.completion(route);
        assertEquals(ContainerActivity.class, route.getDestination());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), route.getDestination());
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue((container.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(1, container.binding.container.getChildCount());
    }
}
