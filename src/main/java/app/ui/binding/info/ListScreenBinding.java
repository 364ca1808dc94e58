/*
 * Binding for a list screen: mapBindings fills five slots, slot 0 being the root constraint layout
 * and slots 1 to 4 the views with the ids in sViewsWithIds. Those four go to PhraseViewModel's
 * constructor as AutoInsetView, linear layout, recycler view and RpgToolbar. With no variables,
 * executeBindings only clears dirtyFlags, and hasPendingBindings stays true from construction
 * until that first pass.
 */
package app.ui.binding.info;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.rgp.model.ui.RpgToolbar;
import com.tz.gg.pipe.view.AutoInsetView;
import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;

public class ListScreenBinding extends PhraseViewModel {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v5u, 1);
    sViewsWithIds.put(R.id.jcs, 2);
    sViewsWithIds.put(R.id.pxg, 3);
    sViewsWithIds.put(R.id.dbm, 4);
  }

  public long dirtyFlags = -1L;
  public final ConstraintLayout rootLayout;

  public ListScreenBinding(DataBindingComponent bindingComponent, View view) {
    // 5 slots: the root plus the four ids mapped to 1 to 4.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
  }

  // The views are mapped once and handed to the base constructor from the same array.
  private ListScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The arguments are not in slot order: slot 4 comes second and slot 2 comes last.
    super(bindingComponent, view, 0, (AutoInsetView) bindings[1], (LinearLayout) bindings[4], (RecyclerView) bindings[3], (RpgToolbar) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    view.setTag(R.id.ex2, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean onFieldChange(int index, Object object, int resultIndex) {
    // No field is observed, so every change report is ignored.
    return false;
  }
}
