/*
 * Abstract binding base that passes bindingComponent, root and localFieldCount to ViewDataBinding
 * and stores none of the eight views its constructor receives.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class LifecycleOwnerHost extends ViewDataBinding {

    public LifecycleOwnerHost(Object bindingComponent, View root, int localFieldCount, ImageButton closeButton, Button firstButton, TextView firstText, Button secondButton, TextView secondText, ImageView imageView, FrameLayout container, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
    }
}
