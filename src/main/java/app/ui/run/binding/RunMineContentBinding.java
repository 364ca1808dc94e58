/*
 * Abstract data-binding base for the layout that RunMineBinding includes. It stores twelve of the
 * seventeen views it receives: containers, a RecyclerView, an ad frame, two Lottie animations,
 * text views and two buttons. It has no binding logic of its own, so a subclass must implement the
 * ViewDataBinding methods.
 */
package app.ui.run.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class RunMineContentBinding extends ViewDataBinding {
    public final ConstraintLayout contentContainer;
    public final RecyclerView recyclerView;
    public final FrameLayout adContainer;
    public final LottieAnimationView loadingAnimation;
    public final ConstraintLayout headerContainer;
    public final LottieAnimationView headerAnimation;
    public final AppCompatTextView titleText;
    public final ConstraintLayout emptyContainer;
    public final AppCompatTextView subtitleText;
    public final ConstraintLayout footerContainer;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton actionButton;

    /**
     * Parameter names do not match the stored fields. header becomes contentContainer, dialogTitle
     * the RecyclerView, loadingContainer headerAnimation, headerActionButton loadingAnimation,
     * background titleText, content footerContainer, dialogSubtitle secondaryButton and
     * emptyAction actionButton. emptyText, emptyAction2, headerAction, bottomButton and scrollView
     * are not stored.
     */
    public RunMineContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView background, LottieAnimationView loadingContainer, ConstraintLayout emptyContainer
        , AppCompatTextView emptyText, AppCompatTextView emptySubtitle, AppCompatButton emptyAction
        , ConstraintLayout headerContainer, FrameLayout emptyAdContainer, View emptyAction2
        , LottieAnimationView headerActionButton, ConstraintLayout header, AppCompatTextView headerAction
        , ConstraintLayout content, AppCompatTextView bottomButton, AppCompatButton dialogSubtitle
        , RecyclerView dialogTitle, AppCompatTextView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = header;
        this.recyclerView = dialogTitle;
        this.adContainer = emptyAdContainer;
        this.loadingAnimation = headerActionButton;
        this.headerContainer = headerContainer;
        this.headerAnimation = loadingContainer;
        this.titleText = background;
        this.emptyContainer = emptyContainer;
        this.subtitleText = emptySubtitle;
        this.footerContainer = content;
        this.secondaryButton = dialogSubtitle;
        this.actionButton = emptyAction;

    }
}
