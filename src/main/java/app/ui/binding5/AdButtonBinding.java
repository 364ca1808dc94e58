/*
 * Abstract data-binding base that holds a layout's title, close button, icon, description and
 * container views in public final fields. A subclass maps the views and passes them in once
 * through the constructor.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AdButtonBinding extends ViewDataBinding {
    /**
     * Set to zero in the static block and not read anywhere in this class.
     */
    public static final int emptyId;
    public final TextView titleText;
    public final ImageButton closeButton;
    public final ImageView iconImage;
    public final TextView descText;
    public final FrameLayout container;

    static {
        emptyId = 0;
    }

    /**
     * Each view argument is stored unchanged in the field of the same name; a null argument leaves
     * that field null.
     */
    public AdButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ImageButton closeButton
        , ImageView iconImage
        , TextView descText
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.descText = descText;
        this.container = container;
    }
}
