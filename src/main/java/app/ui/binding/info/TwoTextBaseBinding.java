/*
 * Abstract binding base that stores a title text view, a subtitle text view and their linear
 * layout container as final public fields, filled by a subclass such as InfoPanelBinding.
 */
package app.ui.binding.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {

  public final TextView titleText;
  public final TextView subtitleText;
  public final LinearLayout container;

  public TwoTextBaseBinding(Object bindingComponent, View view, int resourceIndex, TextView titleText, TextView subtitleText, LinearLayout container) {
    super(bindingComponent, view, resourceIndex);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
  }
}
