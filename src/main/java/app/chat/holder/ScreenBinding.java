package app.chat.holder;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.xandroidmw.zxctsoptic.R;
import app.message.model.MessageViewModel;
import com.base.util.ext.ViewExtKt;

/** A row of the red-packet detail's record list (R.layout.lgh): head image, name, text, amount and time. */
public class ScreenBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lgh_avatarimage, 1);
        sViewsWithIds.put(R.id.lgh_nametext, 2);
        sViewsWithIds.put(R.id.lgh_messagetext, 3);
        sViewsWithIds.put(R.id.lgh_amounttext, 4);
        sViewsWithIds.put(R.id.lgh_timetext, 5);
    }

    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView messageText;
    public final TextView amountText;
    public final TextView timeText;

    public ScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.avatarImage = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.messageText = (TextView) bindings[3];
        this.amountText = (TextView) bindings[4];
        this.timeText = (TextView) bindings[5];
        invalidateAll();
    }

    public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.lgh, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new ScreenBinding(null, view);
    }

    private MessageViewModel message;

    /** Shows the row's message. */
    public void bindMessage(MessageViewModel message) {
        this.message = message;
        invalidateAll();
    }

    /** Puts the bound message in the views. */
    public void refresh() {
        if (message == null) {
            return;
        }
        ViewExtKt.Pglide(avatarImage, message.getAvatarUrl(), true, message.getPlaceholder());
        nameText.setText(message.getSender());
        messageText.setText(message.getMessageText().get());
        amountText.setText(message.getTime().get());
        timeText.setText(message.getHint().get());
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
