/*
 * Abstract binding base whose constructor takes two text views and an image view but forwards only
 * the component, root view and resourceIndex to ViewDataBinding.
 */
package app.ui.binding.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageBaseBinding extends ViewDataBinding {

  public TextImageBaseBinding(Object bindingComponent, View view, int resourceIndex, TextView subtitleText, ImageView iconImage, TextView titleText) {
    super(bindingComponent, view, resourceIndex);
  }
}
