/*
 * Holds typed references to one button, one image and two text views of an inflated layout, filled
 * in by a subclass constructor so callers reach them through fields rather than id lookups.
 */
package app.ui.binding.main;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * 功能：绑定布局中的按钮、图标与文本控件。
 */
public abstract class ActionRowBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public final AppCompatImageView iconView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    /**
     * i is forwarded to ViewDataBinding as its count of observable local fields;
     * ButtonGroupBinding passes 0.
     */
    public ActionRowBinding(Object bindingComponent, View view, int i, AppCompatButton actionButton, AppCompatImageView iconView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, view, i);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
