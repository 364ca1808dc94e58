/*
 * Abstract data-binding holder for an item detail layout. It keeps four child views as public
 * final fields, which a subclass fills from the views it resolves, and passes the remaining
 * arguments on to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class AbstractItemDetailBinding extends ViewDataBinding {

    public final TextView titleText;
    public final View markerView;
    public final ImageView iconImage;
    public final TextView detailText;

    /**
     * The three leading arguments go to ViewDataBinding unchanged, and each view is stored exactly
     * as passed.
     */
    public AbstractItemDetailBinding(Object _bindingComponent, View _root, final int _localFieldCount, TextView titleText, View markerView
            , ImageView iconImage, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.markerView = markerView;
        this.iconImage = iconImage;
        this.detailText = detailText;
    }
}
