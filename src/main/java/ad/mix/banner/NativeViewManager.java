/*
 * Lazily created shared registry that maps each ADParam to the native ad view shown for it, so a
 * view can be released by its position name.
 */
package ad.mix.banner;

import com.vimedia.ad.common.ADParam;

import java.util.HashMap;

public class NativeViewManager {
    public static NativeViewManager instance;
    public HashMap<ADParam, BaseNativeAdView> views = new HashMap<>();

    public NativeViewManager() {
        new HashMap<>();
    }

    public static NativeViewManager getInstance(){
        if(instance == null){
            instance = new NativeViewManager();
        }
        return instance;
    }
    /**
     * Releases only the first matching key found, and HashMap iteration order is unspecified.
     */
    public void closeByPosition(String positionName){
        for(ADParam key : views.keySet()){
            if(key.getPositionName().equals(positionName)){
                views.get(key).release();
                break;
            }
        }
    }

}
