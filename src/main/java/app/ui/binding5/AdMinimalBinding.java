/*
 * Abstract data-binding base whose constructor accepts two images, two text views and a container.
 * It forwards only the component, root and field count to ViewDataBinding and keeps no view
 * fields.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AdMinimalBinding extends ViewDataBinding {

    public AdMinimalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftImage
        , TextView titleText
        , ImageView rightImage
        , TextView descText
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
