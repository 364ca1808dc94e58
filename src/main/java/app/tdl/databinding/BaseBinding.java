package app.tdl.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(Object bindingComponent, View view, int localFieldCount, Button button) {
        super(bindingComponent, view, localFieldCount);
    }
}
