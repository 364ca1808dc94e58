// Stand-in for the vimedia ad SDK's ready-ad lookup, which the code imports under this name: asks
// the stand-in ADManager whether a position has a loaded ad that nobody has taken yet.
package app.scene;

import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.common.ADParam;

public class SceneResult {
    private static final SceneResult INSTANCE = new SceneResult();

    public static SceneResult getInstance() {
        return INSTANCE;
    }

    public static SceneResult get() {
        return INSTANCE;
    }

    public ADParam getReadyParam(String positionName) {
        return ADManager.getInstance().getReadyParam(positionName);
    }

    public boolean isADReady(String positionName) {
        return getReadyParam(positionName) != null;
    }
}
