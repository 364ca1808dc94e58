/*
 * Abstract data-binding base for a home screen layout that keeps three text views, a root
 * constraint layout and a nested RunMineContentBinding for an included layout.
 */
package app.ui.run.binding;

import android.view.View;

public abstract class HomeContentBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final androidx.appcompat.widget.AppCompatTextView emptyContainer;
    public final app.ui.run.binding.RunMineContentBinding includedContent;
    public final androidx.appcompat.widget.AppCompatTextView emptyText;
    public final androidx.appcompat.widget.AppCompatTextView emptySubtitle;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The AutoInsetView and the text view named empty are accepted but not stored. mainNav is
     * stored as includedContent, the nested binding that RunMineBinding forwards invalidation,
     * execution and lifecycle calls to.
     */
    public HomeContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tz.gg.pipe.view.AutoInsetView background, androidx.appcompat.widget.AppCompatTextView emptyContainer, app.ui.run.binding.RunMineContentBinding mainNav
        , androidx.appcompat.widget.AppCompatTextView emptyText, androidx.appcompat.widget.AppCompatTextView empty, androidx.appcompat.widget.AppCompatTextView emptySubtitle
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyContainer = emptyContainer;
        this.includedContent = mainNav;
        this.emptyText = emptyText;
        this.emptySubtitle = emptySubtitle;
        this.rootLayout = rootLayout;

    }
}
