/*
 * Abstract binding base that keeps the container and label views its subclass passes in; the
 * title, value and list views the constructor also receives are not stored here.
 */
package app.ui.binding2;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextListBaseBinding extends ViewDataBinding {

    public final ConstraintLayout containerLayout;
    public final AppCompatTextView labelText;

    public TextListBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout containerLayout, AppCompatTextView titleText, AppCompatTextView labelText, AppCompatTextView valueText, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.labelText = labelText;
    }
}
