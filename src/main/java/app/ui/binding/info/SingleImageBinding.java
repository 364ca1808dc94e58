/*
 * Binding whose layout is a single image view. mapBindings is asked for one slot with no includes
 * or ids, so slot 0 is the root itself, which is cast to ImageView and given to ResourceDecoder.
 * Binding passes only clear the flags, as nothing is bound.
 */
package app.ui.binding.info;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;

public class SingleImageBinding extends ResourceDecoder {

  public long dirtyFlags = -1L;

  public SingleImageBinding(DataBindingComponent bindingComponent, View view) {
    // The cast throws ClassCastException if the layout root is not an ImageView.
    super(bindingComponent, view, 0, (ImageView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
    this.imageView.setTag(null);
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
