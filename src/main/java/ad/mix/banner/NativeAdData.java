/*
 * Exposes the title, description, media view and button text fields inherited from NativeData
 * through the overridden accessors; the constructor ignores its Context and passes only the
 * ADParam up.
 */
package ad.mix.banner;

import android.content.Context;
import android.view.View;

import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeData;

public class NativeAdData extends NativeData {

    public NativeAdData(Context context, ADParam adParam) {
        super(adParam);
    }

    @Override
    public String Ooooo00() {
        return mDesc;
    }

    @Override
    public String Oooooo0() {
        return mTitle;
    }

    @Override
    public View o0OOo000() {
        return mediaView;
    }

    @Override
    public String o0oo0000() {
        return mButtonText;
    }
}
