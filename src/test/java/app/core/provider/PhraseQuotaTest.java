/*
 * Saves a changed Quota (used 3) and Stamp (first 2) through one LazyModules config. It then loads
 * them with LoadPhraseSuspend over a new LazyModules, so the values cannot come from objects the
 * first instance holds.
 */
package app.core.provider;

import static org.junit.Assert.assertEquals;

import app.running.core.data.model.Binding;
import app.running.core.data.model.Quota;
import app.running.core.data.model.Stamp;
import com.xd.run.app.AppStartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The idiom game's answer quota and play counts persist: what the session store keeps, the next load reads. */
@RunWith(AppStartRunner.class)
public class PhraseQuotaTest {

    @Test
    public void theQuotaAndCountsComeBackOnTheNextLoad() {
        LazyModules modules = new LazyModules();
        Quota quota = modules.getConfig().loadSession();
        quota.setUsed(3);
        modules.getConfig().saveSession(quota);
        Stamp counts = modules.getConfig().loadSettings();
        counts.setFirst(2);
        modules.getConfig().saveSettings(counts);

        // In the loaded Binding, the key is the quota and the value holds the play counts.
        Binding loaded = new LoadPhraseSuspend(new LazyModules()).load();
        assertEquals(3, loaded.getKey().getUsed());
        assertEquals(2, loaded.getValue().getFirst());
    }
}
