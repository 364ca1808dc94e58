package app.binding.main;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding {

    public static final int defaultId = 0;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout cardLayout;

    public CardBindingBase(Object bindingComponent, View root, int defaultId,
                           AppCompatTextView titleText, ConstraintLayout cardLayout) {
        super(bindingComponent, root, defaultId);
        this.titleText = titleText;
        this.cardLayout = cardLayout;
    }
}
