/*
 * Binding for a scroll layout that includes the detail page: mapBindings creates the included
 * DetailPageBaseBinding in slot 2, and this binding becomes its container. Invalidation, pending
 * checks, execution and the lifecycle owner are all passed down to the included binding.
 * onFieldChange turns a change reported for that binding into dirty bit 0x1.
 */
package app.ui.binding.detail;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class DetailScrollBinding extends IncludeFrameBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Four slots in all. The view in slot 1, the scroll view, holds one include tagged "pze" that
    // is inflated from R.layout.pze into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, new String[]{"pze"}, new int[]{2}, new int[]{ R.layout.pze });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dlj, 3);
  }

  // 0x1: the included detail binding changed, 0x2: everything was invalidated
  public long dirtyFlags = -1L;
  public final ConstraintLayout rootLayout;
  public final NestedScrollView scrollView;

  public DetailScrollBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
  }

  // The views are mapped once so the included layout is bound only a single time.
  private DetailScrollBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Passes 1 as the field count, matching the single index 0 that onFieldChange routes to
    // onChangeDetailBinding; slot 3 is the frame mapped by R.id.dlj.
    super(bindingComponent, view, 1, (FrameLayout) bindings[3], (DetailPageBaseBinding) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.scrollView = (NestedScrollView) bindings[1];
    this.scrollView.setTag(null);
    if (this.detailBinding != null) this.detailBinding.mContainingBinding =this;
    view.setTag(R.id.ex2, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // The bits themselves are not read; the included binding decides what it still has to bind.
      this.dirtyFlags = 0;
    }
    this.detailBinding.executePendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x2;
    }
    this.detailBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Asked outside this object's lock, so the two locks are never held together;
    // DetailPageBinding's check takes its own.
    if (this.detailBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.detailBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int index, Object object, int resultIndex) {
    switch (index) {
      case 0: return onChangeDetailBinding((DetailPageBaseBinding) object, resultIndex);
    }
    return false;
  }
  private boolean onChangeDetailBinding(DetailPageBaseBinding binding, int resultIndex) {
    // Only result index 0 sets bit 0x1 and is reported as handled; any other index leaves the
    // flags unchanged.
    if (resultIndex == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }
}
