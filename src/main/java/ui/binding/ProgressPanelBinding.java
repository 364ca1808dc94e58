/*
 * Base binding for a progress panel with a row of five icons, title and value texts, a progress
 * bar and an action text. HomeWalletBinding includes it and drives its bindings. The constructor
 * receives every view of the layout and keeps references to eleven of them.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.running.common.widgets.ProgressBarView;

/**
 * The including binding calls invalidateAll, hasPendingBindings and executePendingBindings on this
 * type, and sets itself as the containing binding.
 */
public abstract class ProgressPanelBinding extends ViewDataBinding {
    public final AppCompatImageView iconFirst;
    public final AppCompatImageView iconSecond;
    public final AppCompatImageView iconThird;
    public final AppCompatImageView iconFourth;
    public final AppCompatImageView iconFifth;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final ProgressBarView progressBar;
    public final RelativeLayout contentLayout;
    public final AppCompatTextView valueText;
    public final AppCompatTextView actionText;

    /**
     * Views are assigned strictly by argument position across twenty-seven view arguments. A
     * subclass must keep the same order, or a view of the same type lands in the wrong field
     * without any error.
     */
    public ProgressPanelBinding(Object bindingComponent, View view, int i, AppCompatImageView topImage, AppCompatImageView badgeImage, AppCompatImageView iconFirst, AppCompatImageView iconSecond, AppCompatImageView iconThird, AppCompatImageView background, AppCompatImageView deco, AppCompatImageView sparkle, AppCompatImageView iconFourth, AppCompatImageView iconFifth, AppCompatImageView actionArrow, AppCompatImageView close, AppCompatTextView titleTop, AppCompatTextView description, AppCompatTextView value, AppCompatTextView subtitle, AppCompatTextView titleText, AppCompatTextView subtitleText, ProgressBarView progressBar, ConstraintLayout constraintLayout, RelativeLayout contentLayout, AppCompatTextView valueText, AppCompatTextView actionText, ConstraintLayout footerLayout, AppCompatTextView footerText) {
        super(bindingComponent, view, i);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.actionText = actionText;
    }
}
