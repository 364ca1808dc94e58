/*
 * Abstract data-binding base for a full-screen layout of text views, images, a Lottie animation, a
 * container and a root, held in public final fields. A subclass maps the views and supplies them
 * once through the constructor.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AdFullBinding extends ViewDataBinding {
    /**
     * Set to zero in the static block and not read anywhere in this class.
     */
    public static final int emptyId;
    public final TextView titleText;
    public final ImageView backgroundImage;
    public final TextView subtitleText;
    public final ImageView coverImage;
    public final ImageView closeImage;
    public final LottieAnimationView animationView;
    public final TextView descText;
    public final FrameLayout container;
    public final ConstraintLayout root;

    static {
        emptyId = 0;
    }

    /**
     * Parameter order differs from field order: the second argument is the close image and the
     * fourth the background image, so subclasses must pass views in this parameter order.
     */
    public AdFullBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ImageView closeImage
        , TextView subtitleText
        , ImageView backgroundImage
        , ImageView coverImage
        , LottieAnimationView animationView
        , TextView descText
        , FrameLayout container
        , ConstraintLayout contentLayout
        , ConstraintLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.backgroundImage = backgroundImage;
        this.subtitleText = subtitleText;

        this.coverImage = coverImage;
        this.closeImage = closeImage;
        this.animationView = animationView;

        this.descText = descText;

        this.container = container;
        this.root = root;
    }
}
