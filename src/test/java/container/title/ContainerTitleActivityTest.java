package container.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xd.run.app.AppStartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The titled fragment container, opened by its route: it shows its title bar and, when its extras name
 * no page (the extras key of the page's route is a hidden string), closes.
 */
@RunWith(AppStartRunner.class)
public class ContainerTitleActivityTest {

    @Test
    public void theContainerOpensByRouteAndClosesWithNoPageNamed() {
        Postcard route = ARouter.getInstance().build("/open/activity/container_title");
        LogisticsCenter.completion(route);
        assertEquals(ContainerTitleActivity.class, route.getDestination());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), route.getDestination());
        ContainerTitleActivity container = Robolectric.buildActivity(ContainerTitleActivity.class, intent).create().get();
        container.setTitle("title");
        assertEquals("title", container.binding.titleBar.toolbar.getTitle().toString());
        assertTrue(container.isFinishing());
    }
}
