/*
 * Abstract data-binding base for a toolbar layout that keeps a title text view and a back image
 * button out of the four views it receives.
 */
package app.ui.run.binding;

import android.view.View;

public abstract class ToolbarBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final androidx.appcompat.widget.AppCompatImageButton backButton;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Going by type, btnBack is stored as titleView and titleText as backButton; the image view
     * and btnSearch are dropped.
     */
    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView background, androidx.appcompat.widget.AppCompatTextView btnBack, androidx.appcompat.widget.AppCompatTextView btnSearch
        , androidx.appcompat.widget.AppCompatImageButton titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = btnBack;
        this.backButton = titleText;

    }
}
