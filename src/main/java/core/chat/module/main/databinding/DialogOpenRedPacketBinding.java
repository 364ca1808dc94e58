package core.chat.module.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.xandroidmw.zxctsoptic.R;

/** The open-red-packet dialog (R.layout.chat_open_red_packet): the sender's head image and name, the packet to tap and the close button. */
public class DialogOpenRedPacketBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chat_open_red_packet_rootlayout, 1);
        sViewsWithIds.put(R.id.chat_open_red_packet_avatarimage, 2);
        sViewsWithIds.put(R.id.chat_open_red_packet_titleview, 3);
        sViewsWithIds.put(R.id.chat_open_red_packet_redpacketimage, 4);
        sViewsWithIds.put(R.id.chat_open_red_packet_closebutton, 5);
    }

    public final FrameLayout rootLayout;
    public final ImageView avatarImage;
    public final TextView titleView;
    public final ImageView redPacketImage;
    public final TextView closeButton;

    public DialogOpenRedPacketBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogOpenRedPacketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[1];
        this.avatarImage = (ImageView) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.redPacketImage = (ImageView) bindings[4];
        this.closeButton = (TextView) bindings[5];
        invalidateAll();
    }

    public static DialogOpenRedPacketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.chat_open_red_packet, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new DialogOpenRedPacketBinding(null, view);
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
