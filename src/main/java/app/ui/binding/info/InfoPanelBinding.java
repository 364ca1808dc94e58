/*
 * Binding for a panel of two text views inside a linear layout. The constructor maps four slots,
 * passes slots 2, 3 and 1 to TwoTextBaseBinding as title, subtitle and container, and keeps slot 0
 * as the root. It has no variables, so a binding pass only clears the dirty flags.
 */
package app.ui.binding.info;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;

public class InfoPanelBinding extends TwoTextBaseBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.x8s, 1);
    sViewsWithIds.put(R.id.zz3, 2);
    sViewsWithIds.put(R.id.imb, 3);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll sets it to 0x1, and the first
   * executeBindings zeroes it.
   */
  public long dirtyFlags = -1L;
  public final LinearLayout containerLayout;

  public InfoPanelBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
  }

  // The views are mapped once and handed to the base constructor from the same array.
  private InfoPanelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[1]);
    this.containerLayout = (LinearLayout) bindings[0];
    // Slot 0 is the root, mapped by its binding tag, so that tag is cleared; slots 1 to 3 come
    // from the ids above.
    this.containerLayout.setTag(null);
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
    return false;
  }
}
