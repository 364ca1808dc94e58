/*
 * Base binding for a panel with two buttons, an image and a constraint-layout container; a
 * subclass constructor supplies the mapped views and this class keeps those four as fields.
 */
package app.ui.binding.walk;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * 功能：绑定带按钮与图标的操作面板。
 */
public abstract class ButtonPanelBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final AppCompatImageView iconView;

    public final ConstraintLayout rootLayout;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The two text views in the argument list are stored nowhere, so no field of this class gives
     * access to them; i is passed on as the local field count.
     */
    public ButtonPanelBinding(Object bindingComponent, View view, int i, AppCompatButton primaryButton,
                              AppCompatButton secondaryButton, AppCompatImageView iconView,
                              ConstraintLayout rootLayout, AppCompatTextView titleText,
                              AppCompatTextView subtitleText) {
        super(bindingComponent, view, i);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }
}
