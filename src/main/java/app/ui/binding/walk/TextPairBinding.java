package app.ui.binding.walk;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public TextPairBinding(Object dataBindingComponent, View root, int localFieldCount, AppCompatTextView titleText, AppCompatImageView appCompatImageView, AppCompatTextView subtitleText) {
        super(dataBindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
