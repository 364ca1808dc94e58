/*
 * Abstract data-binding base whose constructor accepts close button, title, description and
 * container views. It passes only the component, root and field count to ViewDataBinding and keeps
 * no view fields.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AdBindingBase extends ViewDataBinding {

    public AdBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeButton
        , TextView titleText
        , TextView descText
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
