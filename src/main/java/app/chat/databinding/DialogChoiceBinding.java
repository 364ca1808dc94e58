package app.chat.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.xandroidmw.zxctsoptic.R;

/** The award choice dialog (R.layout.chat_choice): the award texts and its two buttons. */
public class DialogChoiceBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chat_choice_container, 1);
        sViewsWithIds.put(R.id.chat_choice_titletext, 2);
        sViewsWithIds.put(R.id.chat_choice_subtitletext, 3);
        sViewsWithIds.put(R.id.chat_choice_hinttext, 4);
        sViewsWithIds.put(R.id.chat_choice_messagetext, 5);
        sViewsWithIds.put(R.id.chat_choice_firstbutton, 6);
        sViewsWithIds.put(R.id.chat_choice_secondbutton, 7);
    }

    public final LinearLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView messageText;
    public final TextView firstButton;
    public final TextView secondButton;

    public DialogChoiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.subtitleText = (TextView) bindings[3];
        this.hintText = (TextView) bindings[4];
        this.messageText = (TextView) bindings[5];
        this.firstButton = (TextView) bindings[6];
        this.secondButton = (TextView) bindings[7];
        invalidateAll();
    }

    public static DialogChoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.chat_choice, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new DialogChoiceBinding(null, view);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
