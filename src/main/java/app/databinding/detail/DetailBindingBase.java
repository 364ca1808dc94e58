/*
 * Base binding for a panel tied to a PopupViewModel. It stores six of the eleven views given to
 * its constructor. Subclasses such as DetailSettingsBinding implement setViewModel and bind the
 * model's LiveData to these views. DetailContentBinding holds an instance of it as an included
 * binding.
 */
package app.databinding.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView;

import app.mirorio.award.PopupViewModel;

public abstract class DetailBindingBase extends ViewDataBinding {

    public final AppCompatImageView backIcon;
    public final SwitchCompat switchToggle;
    public final LottieAnimationView lottieAnimation;

    public final MarqueeView marqueeView;
    public final AppCompatImageButton actionButton;
    public final ConstraintLayout rootLayout;
    /**
     * Read by the subclass on each binding pass. Assigning this field directly schedules no
     * rebind; setViewModel does.
     */
    public PopupViewModel viewModel;

    /**
     * badgeImage, titleImage, infoPanel, previewImage and menuButton are accepted but not stored.
     */
    public DetailBindingBase(Object _bindingComponent, View _root,
                             int _localFieldCount, AppCompatImageView backIcon, SwitchCompat switchToggle,
                             AppCompatImageView badgeImage, LottieAnimationView lottieAnimation,
                             AppCompatImageView titleImage, LinearLayout infoPanel, MarqueeView marqueeView,
                             AppCompatImageButton actionButton, AppCompatImageView previewImage,
                             AppCompatImageView menuButton, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.switchToggle = switchToggle;

        this.lottieAnimation = lottieAnimation;

        this.marqueeView = marqueeView;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
    }

    /**
     * Implementations set viewModel and flag the variable dirty before requesting a rebind.
     */
    public abstract void setViewModel(@Nullable PopupViewModel viewModel);
}
