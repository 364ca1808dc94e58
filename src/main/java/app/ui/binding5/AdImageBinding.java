/*
 * Abstract data-binding base that keeps left, center and right images and a title text in public
 * final fields, assigned once from the views a subclass passes in.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AdImageBinding extends ViewDataBinding {
    /**
     * Set to zero in the static block and not read anywhere in this class.
     */
    public static final int emptyId;
    public final ImageView leftImage;
    public final ImageView centerImage;
    public final ImageView rightImage;
    public final TextView titleText;

    static {
        emptyId = 0;
    }

    /**
     * Views are stored in the same order they are received, with no checks, so a null view leaves
     * its field null.
     */
    public AdImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView leftImage
            , ImageView centerImage
            , ImageView rightImage
            , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
    }
}
