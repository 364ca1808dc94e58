/*
 * A screen that shows a daily reward record and offers a rewarded video ad dialog. initData
 * restores the record from preferences under the view model's tag, or creates and saves a new
 * random one. It then publishes the record through the view model's redPacks LiveData, whose
 * observer restyles the screen for an unclaimed record. Both the claim icon and the watch-ad
 * button send a pause event and open the ad dialog through the companion helper, while
 * initObservers rewrites the info text from AmountCache.
 */
package com.mc.cpyr.chat.ui

import app.main.core.home.binding.PageViewHolder
import app.crypto.base64.Base64Decryptor
import app.main.core.common.base.ui.BaseFragment
import app.ad.dialog3.AdDialogFragment
import app.cache.event.EventCache
import app.cache.livedata.FilteringConsumer
import app.cache.livedata.PreferenceStore
import app.chat.home.PopularityViewInitializer
import app.data.snapshot.AmountCache
import app.data.snapshot.HomeViewModel
import app.data.snapshot.Measurement
import app.debug.EventDispatcher
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.strings.lookup.codes.decoder.StringDecoder

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.mc.cpyr.rgp.model.utils.AwardAdType
import com.xandroidmw.zxctsoptic.R

import java.util.TimeZone

import kotlin.random.Random

@Route(path = "/chat/fragment/popularity")
class PopularityFragment : BaseFragment<HomeViewModel, PageViewHolder>() {


    /**
     * Scoped to this fragment, so the view model and its tag live only as long as the fragment.
     */
    override fun createViewModel(): HomeViewModel {
        return ViewModelProvider(this).get(HomeViewModel::class.java)
    }



    override fun initData() {

        EventDispatcher.trackEvent(StringDecoder.decode(byteArrayOf(), 20))


        val homeViewModel = viewModel as HomeViewModel
        val preferenceCache = PreferenceStore
        val sharedPreferences = preferenceCache.prefs
        val tag = homeViewModel.tag
        // The empty default means that a missing entry and an empty stored string both take the
        // first-run branch.
        val jsonStr = sharedPreferences.getString(tag, "")
        if (jsonStr.isNullOrEmpty()) {
            val random = Random
            // The count is nextInt(500, 700) + 200, so it falls in 700..899. The rate falls in
            // [82.0, 96.99).
            val redPack = Measurement(
                unclaimed = false,
                count = random.nextInt(500, 700) + 200,
                timestamp = System.currentTimeMillis(),
                rate = random.nextDouble(82.0, 96.99)
            )
            homeViewModel.redPacks.value = redPack
            val json = Gson().toJson(redPack)
            // The record is saved under the same tag it was read from, so the next visit takes the
            // else branch until the day rolls over.
            preferenceCache.putValue(homeViewModel.tag, json)
        } else {
            val redPack = Gson().fromJson(jsonStr, Measurement::class.java)
            val timestamp = redPack.timestamp
            val currentTimeMillis = System.currentTimeMillis()
            val tzOffset = TimeZone.getDefault().rawOffset
            // Start of the next local day after the stored timestamp
            val nextDay = (timestamp + 86400000L) - ((timestamp + tzOffset) % 86400000L)
            Log.e(StringDecoder.decode(byteArrayOf(), 250), Base64Decryptor.decodeBase64(byteArrayOf(), 99) + nextDay)
            // Example for nextDay: with tzOffset 3600000 and timestamp 90000000, (90000000 +
            // 3600000) % 86400000 gives 7200000. Then 176400000 - 7200000 gives 169200000, which
            // is local midnight. Once the clock reaches that value, the zeroed record is shown
            // instead.
            if (currentTimeMillis >= nextDay) {
                // This zeroed record is only published to the LiveData. The saved JSON is not
                // overwritten here.
                val reset = Measurement(
                    unclaimed = false,
                    count = 0,
                    timestamp = 0L,
                    rate = 0.1
                )
                homeViewModel.redPacks.value = reset
            } else {
                homeViewModel.redPacks.value = redPack
            }
        }

        (viewModel as HomeViewModel).redPacks.observe(this, object : Observer<Measurement> {

            override fun onChanged(t: Measurement) {
                // Only a record with unclaimed set changes the UI. It then disables both the
                // button and the icon, so the ad dialog can no longer be opened from them.
                if (t.unclaimed) {
                    val watchAdButton = binding.watchAdButton
                    watchAdButton.setText(StringDecoder.decode(byteArrayOf(), 175))
                    binding.watchAdButton.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 113)))
                    binding.watchAdButton.setBackgroundResource(R.drawable.c50)
                    binding.watchAdButton.isEnabled = false
                    binding.claimIcon.isEnabled = false
                    val count = t.count
                    val string =
                        getString(R.string.dcj, count)
                    // The span enlarges just the final character of the formatted text to 40 px. A
                    // single-character string would still work, but an empty one would give a
                    // negative start.
                    val spannableString = SpannableString(string)
                    (spannableString as Spannable).setSpan(
                        AbsoluteSizeSpan(40),
                        spannableString.length - 1,
                        spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.amountText.setText(spannableString)
                    binding.infoText.setText(
                        Html.fromHtml(
                            getString(
                                R.string.nsl,
                                t.rate,
                                Base64Decryptor.decodeBase64(byteArrayOf(), 194)
                            )
                        )
                    )
                }
            }

        })
        // The shown amount is nextInt(20, 40) + 200, which is 220..239. It is set directly on
        // amountText and is independent of the stored count.
        val nextInt = Random.nextInt(20, 40)
        val count2 = nextInt + 200
        val string2 = getString(R.string.dcj, count2)
        val spannableString2 = SpannableString(string2)
        (spannableString2 as Spannable).setSpan(
            AbsoluteSizeSpan(40),
            spannableString2.length - 1,
            spannableString2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.amountText.setText(spannableString2)
        Log.e(
            Base64Decryptor.decodeBase64(byteArrayOf(), 185),
            StringDecoder.decode(byteArrayOf(), 205) + 0.0f
        )
        // The icon and the button share the same action: pause first, then open the dialog.
        binding.claimIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                EventCache.sendPauseEvent()
                showAwardAdDialog(this@PopularityFragment)
            }
        })
        binding.watchAdButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                EventCache.sendPauseEvent()
                showAwardAdDialog(this@PopularityFragment)
            }
        })
        // Back closes the whole hosting activity, not just this fragment.
        binding.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requireActivity().finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initObservers() {
        // Each new AmountCache value replaces infoText. It uses a different string resource from
        // the one the redPacks observer uses.
        AmountCache.amounts.observe(this, object : Observer<Float> {
            override fun onChanged(value: Float) {
                val infoText = binding.infoText
                val string = getString(
                    R.string.d19,
                    value,
                    StringDecoder.decode(byteArrayOf(), 207)
                )
                val html = Html.fromHtml(string)
                infoText.setText(html)
            }
        })
    }

    override fun onReset() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fe
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val defaultCount = 0

        /**
         * The dialog is shown on the fragment's child fragment manager, so it is tied to this
         * fragment's lifecycle. The helper builds a PopularityViewInitializer over the fragment
         * and wraps it in a FilteringConsumer to receive the dialog's result.
         */
        @JvmStatic
        fun showAwardAdDialog(fragment: PopularityFragment) {
            val childFragmentManager = fragment.childFragmentManager
            val apply = PopularityViewInitializer<app.ad.model.AdInfo>(fragment)
            val adType = AwardAdType.VIDEO
            val scene = StringDecoder.decode(byteArrayOf(), 36)
            // The decoded scene string serves both as the ad parameters' first value and as the
            // dialog's fragment tag.
            AdDialogFragment.factory.create(AdDialogFragment.AdParams(scene, true, false, true), FilteringConsumer(apply)).show(childFragmentManager, scene)
        }
    }

}
