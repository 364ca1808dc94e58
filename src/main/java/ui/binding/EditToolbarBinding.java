/*
 * Base binding for a screen with a toolbar, several edit fields and a radio group. It keeps seven
 * of the views it is given and holds a WaterViewModel that subclasses set through setViewModel.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.water.viewmodel.WaterViewModel;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

public abstract class EditToolbarBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final FrameLayout frameContainer;
    public final AppCompatEditText searchEdit;
    public final RadioGroup radioGroup;
    public final AppCompatEditText contentEdit;
    public final AppCompatImageView closeIcon;
    public final AppCompatEditText inputEdit;
    public final TextToolbar toolbar;
    /**
     * Holds the view model that subclasses bind into the views. It stays null until setViewModel
     * assigns it.
     */
    public WaterViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are assigned by argument position. Of the nineteen views passed here, only the seven
     * final fields keep a reference.
     */
    public EditToolbarBinding(Object bindingComponent, View view, int i, FrameLayout frameContainer, AppCompatEditText searchEdit, ConstraintLayout searchLayout, ConstraintLayout contentLayout, RadioGroup radioGroup, AppCompatEditText contentEdit, ConstraintLayout inputLayout, AppCompatImageView closeIcon, AppCompatEditText inputEdit, ConstraintLayout contentHost, ConstraintLayout titleRow, AutoInsetView panelWrap, RadioButton statusRadio, RadioButton publicRadio, AppCompatImageView search, TextToolbar toolbar, AppCompatTextView bar) {
        super(bindingComponent, view, i);
        this.frameContainer = frameContainer;
        this.searchEdit = searchEdit;
        this.radioGroup = radioGroup;
        this.contentEdit = contentEdit;
        this.closeIcon = closeIcon;
        this.inputEdit = inputEdit;
        this.toolbar = toolbar;
    }

    /**
     * Each subclass decides how the given model is stored and which rebind it triggers.
     */
    public abstract void setViewModel(WaterViewModel water);

}
