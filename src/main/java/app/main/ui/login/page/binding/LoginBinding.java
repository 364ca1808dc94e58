/*
 * Holds four views of the sign-in layout, found with findViewById rather than through an
 * id-to-slot map, and binds no data. The constructor tags the root and marks the binding dirty.
 * executeBindings only clears that mark, so a rebind changes no view.
 */
package app.main.ui.login.page.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.xandroidmw.zxctsoptic.R;

/** Binding of layout fragment_login (the rpg sign-in page, LoginFragment: WeChat and guest sign-in, agreement box, info). */
public class LoginBinding extends ViewDataBinding {
    @NonNull public final android.widget.TextView wxLoginButton;
    @NonNull public final android.widget.TextView loginButton;
    @NonNull public final android.widget.CheckBox agreeCheckBox;
    @NonNull public final android.widget.TextView infoButton;

    /**
     * -1 means every bit is dirty, so hasPendingBindings is true until the first executeBindings
     * runs.
     */
    private long dirtyFlags = -1L;

    public LoginBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // loginWx becomes wxLoginButton and loginGuest becomes loginButton; each lookup searches
        // the root's whole tree.
        this.wxLoginButton = root.findViewById(R.id.loginWx);
        this.loginButton = root.findViewById(R.id.loginGuest);
        this.agreeCheckBox = root.findViewById(R.id.loginAgree);
        this.infoButton = root.findViewById(R.id.loginInfo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
