/*
 * Abstract data-binding base for a detail page that keeps fourteen final view references: five
 * constraint layouts, an image view, two recycler views, a frame and five text views. A concrete
 * binding such as DetailPageBinding maps the views of an inflated layout, passes them to this
 * constructor in a fixed order, and the fields are set once there.
 */
package app.ui.binding.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailPageBaseBinding extends ViewDataBinding {

  public final ConstraintLayout topCardLayout;
  public final ConstraintLayout middleCardLayout;
  public final ConstraintLayout bottomCardLayout;
  public final ImageView bannerImage;
  public final RecyclerView firstList;
  public final ConstraintLayout actionLayout;
  public final ConstraintLayout footerLayout;
  public final FrameLayout adContainer;
  public final RecyclerView secondList;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView priceText;
  public final TextView ratingText;
  public final TextView counterText;

  /**
   * Fields are filled as each assignment says, not by matching names. For example, bannerImage
   * takes the iconButton argument, firstList takes secondList, secondList takes firstList and
   * titleText takes counterText. A subclass must order its views to fit these assignments, not the
   * parameter names.
   */
  public DetailPageBaseBinding(Object bindingComponent, View view, int resourceIndex, ConstraintLayout topCardLayout, ConstraintLayout middleCardLayout, ConstraintLayout bottomCardLayout, ImageView bannerImage, ImageView iconButton, RecyclerView secondList, ConstraintLayout footerLayout, AppCompatTextView footerTitle, CardView topCardLayoutStatus, ConstraintLayout navigationLayout, AppCompatTextView navigationTitle, FrameLayout adContainer, RecyclerView firstList, TextView counterText, TextView subtitleText, TextView platformText, TextView ratingText, TextView titleText, TextView middleTitleTypeText, TextView secondListTitle, AppCompatImageView middleCardLayoutArrow) {
    super(bindingComponent, view, resourceIndex);
    this.topCardLayout = topCardLayout;
    this.middleCardLayout = middleCardLayout;
    this.bottomCardLayout = bottomCardLayout;
    this.bannerImage = iconButton;
    this.firstList = secondList;
    this.actionLayout = footerLayout;
    this.footerLayout = navigationLayout;
    this.adContainer = adContainer;
    this.secondList = firstList;
    this.titleText = counterText;
    this.subtitleText = ratingText;
    this.priceText = titleText;
    this.ratingText = middleTitleTypeText;
    this.counterText = secondListTitle;
  }
}
