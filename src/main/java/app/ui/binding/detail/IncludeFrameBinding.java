/*
 * Abstract base holding the frame container and the included detail binding for
 * DetailScrollBinding, which fills both from its mapped views and links the detail binding back to
 * itself.
 */
package app.ui.binding.detail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeFrameBinding extends ViewDataBinding {

  public static final int sIncludeIndex = 0;
  public final FrameLayout frameContainer;
  public final DetailPageBaseBinding detailBinding;

  public IncludeFrameBinding(Object bindingComponent, View view, int resourceIndex, FrameLayout frameContainer, DetailPageBaseBinding detailBinding) {
    super(bindingComponent, view, resourceIndex);
    this.frameContainer = frameContainer;
    this.detailBinding = detailBinding;
  }
}
