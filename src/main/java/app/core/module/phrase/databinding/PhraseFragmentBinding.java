package app.core.module.phrase.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mc.cpyr.running.common.widgets.CommonToolbar;
import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout cne (PhraseFragment, /phrase/new): the toolbar with the user's gold, the count texts,
 * the 4x4 grid (tagList), the answer options (phraseList), the receive button, the ad container and the
 * two ends of the gold's flight (sourceView, flyTarget).
 */
public class PhraseFragmentBinding extends ViewDataBinding {

    /** The end of the gold's flight. */
    public static class FlyTarget {
        @NonNull
        public final View targetView;

        FlyTarget(@NonNull View targetView) {
            this.targetView = targetView;
        }
    }

    @NonNull
    public final ViewGroup rootLayout;
    @NonNull
    public final CommonToolbar toolbar;
    @NonNull
    public final TextView phraseCountText;
    @NonNull
    public final TextView groupCountText;
    @NonNull
    public final RecyclerView tagList;
    @NonNull
    public final RecyclerView phraseList;
    @NonNull
    public final TextView remainingText;
    @NonNull
    public final View receiveButton;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final View sourceView;
    @NonNull
    public final FlyTarget flyTarget;

    public PhraseFragmentBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ViewGroup) root;
        this.toolbar = root.findViewById(R.id.phraseToolbar);
        this.phraseCountText = root.findViewById(R.id.phraseCountText);
        this.groupCountText = root.findViewById(R.id.phraseGroupCountText);
        this.tagList = root.findViewById(R.id.phraseTagList);
        this.phraseList = root.findViewById(R.id.phraseList);
        this.remainingText = root.findViewById(R.id.phraseRemainingText);
        this.receiveButton = root.findViewById(R.id.phraseReceiveButton);
        this.adContainer = root.findViewById(R.id.phraseAdContainer);
        this.sourceView = root.findViewById(R.id.phraseSourceView);
        this.flyTarget = new FlyTarget(root.findViewById(R.id.phraseFlyTarget));
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
