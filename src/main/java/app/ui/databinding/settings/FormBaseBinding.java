package app.ui.databinding.settings;

import app.model.stats.StatsViewModel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

public abstract class FormBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final FrameLayout frameContainer;
    public final AppCompatEditText titleInput;
    public final RadioGroup optionGroup;
    public final AppCompatEditText detailInput;
    public final AppCompatButton submitButton;
    public final AppCompatEditText numberInput;
    public final AppCompatTextView labelText;
    public final TextToolbar toolbar;
    public StatsViewModel viewModel;

    public abstract void setViewModel(StatsViewModel statsViewModel);

    public FormBaseBinding(Object dataBindingComponent, View root, int localFieldCount, FrameLayout frameContainer, AppCompatEditText frameLayout, ConstraintLayout input, RadioGroup optionContainer, AppCompatEditText optionGroup, ConstraintLayout detailInput, AppCompatButton detailContainer, AppCompatEditText submitButton, ConstraintLayout numberInput, AutoInsetView labelContainer, RadioButton submitText, RadioButton numberGroup, AppCompatTextView toolbar, AppCompatTextView form, TextToolbar bottom) {
        super(dataBindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.titleInput = frameLayout;
        this.optionGroup = optionContainer;
        this.detailInput = optionGroup;
        this.submitButton = detailContainer;
        this.numberInput = submitButton;
        this.labelText = form;
        this.toolbar = bottom;
    }
}
