/*
 * Supplies the views of a full-size ad card to the base binder by inflating a data-binding layout
 * and exposing its children through the getter overrides. inflateView must run first because it
 * sets binding, which every getter reads. Inflation also starts a looping animation.
 */
package app.ui.binding4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import app.ad.click.BaseViewBinder
import app.ad.model.AdCard
import app.ui.binding5.AdFullBinding

import com.xandroidmw.zxctsoptic.R

import app.strings.lookup.codes.decoder.StringDecoder

class LottieViewHolder  : BaseViewBinder() {
   /**
    * Assigned only in inflateView; reading it earlier throws UninitializedPropertyAccessException.
    */
   lateinit var binding: AdFullBinding

   override fun getTitleView(): TextView? {
      return this.binding.titleText
   }

   override fun getSubtitleView(): TextView? {
      return this.binding.subtitleText
   }

   /**
    * The base class's image and action slots map to the close and background images, not the
    * cover.
    */
   override fun getImageView(): ImageView? {
      return this.binding.closeImage
   }

   override fun getAvatarView(): ImageView? {
      return this.binding.coverImage
   }

   override fun getContainerView(): ViewGroup? {
      return this.binding.container
   }

   override fun getActionView(): View? {
      return this.binding.backgroundImage
   }

   override fun inflateView(context: Context, parent: ViewGroup, adCard: AdCard): View {
      val layoutInflater = LayoutInflater.from(context)
      // attachToParent is false, so parent only supplies layout params and the caller must add the
      // returned root.
      val requiredViewDataBinding = ViewDataBinding.inflateInternal<AdFullBinding>(
         layoutInflater,
         R.layout.vdd,
         parent,
         false,
         null
      )
      this.binding = requiredViewDataBinding
      val lottieAnimationView = requiredViewDataBinding.animationView
      lottieAnimationView.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 98))
      lottieAnimationView.setAnimation(StringDecoder.decode(byteArrayOf(), 7))
      // loop forever
      lottieAnimationView.setRepeatCount(-1)
      // Playback starts at inflation, before the view is attached.
      lottieAnimationView.playAnimation()
      return requiredViewDataBinding.root
   }
}
