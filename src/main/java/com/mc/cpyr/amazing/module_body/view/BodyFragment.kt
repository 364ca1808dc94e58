/*
 * Shows a form page. On init it binds the stats view model, styles the label, loads an ad into the
 * frame container and preselects the radio group from the model's firstValue. Submitting reads the
 * radio choice and three numeric inputs, packs them into an IntQuad and passes it to getBody. The
 * radio ids map to 1 and 2 the same way when observing and when submitting.
 */
package com.mc.cpyr.amazing.module_body.view

import app.ad.status.AdStatusConsumer
import app.ui.databinding.settings.FormBaseBinding
import app.ad.range.IntQuad
import app.model.stats.StatsViewModel
import app.ad.dialog.AdShower
import app.feature.main.common.callback.NewsFragmentCallback
import app.base.viewmodel.BaseBindingFragment
import app.base.viewmodel.BaseViewModel
import app.feature.main.common.text.highlightKeywordsStyled
import app.strings.lookup.codes.decoder.StringDecoder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.xandroidmw.zxctsoptic.R

@Route(path = "/body/page/home")
class BodyFragment : BaseBindingFragment() {
    /**
     * Created on first read with a plain factory and scoped to this fragment; getViewModel returns
     * this same instance.
     */
    val statsViewModel: StatsViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(StatsViewModel::class.java)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding? {
        // attachToParent is false, so this call does not add the view to container.
        return FormBaseBinding.inflate(inflater, container, false)
    }


    override fun initViews() {
        (requireBinding() as FormBaseBinding).viewModel = statsViewModel
        (requireBinding() as FormBaseBinding).labelText.text = StringDecoder.decode(byteArrayOf(), 166)
            .highlightKeywordsStyled(
                keywords = arrayOf(),
                color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 181)),
                isBold = false
            )

        AdShower.loadAd(
            StringDecoder.decode(byteArrayOf(), 104), (requireBinding() as FormBaseBinding).frameContainer, this@BodyFragment,
            NewsFragmentCallback(), AdStatusConsumer
        )

        // Null values are skipped, and any value other than 1 or 2 leaves the current selection
        // unchanged.
        statsViewModel.firstValue.observe(this) {
            it?.let {
                when (it) {
                    1 -> {
                        (requireBinding() as FormBaseBinding).optionGroup.check(R.id.otv)
                    }
                    2 -> {
                        (requireBinding() as FormBaseBinding).optionGroup.check(R.id.qs4)
                    }
                }
            }
        }

        (requireBinding() as FormBaseBinding).toolbar.setBackClickListener {
            requireActivity().finish()
        }


        (requireBinding() as FormBaseBinding).submitButton.setOnClickListener {
            // When no button is checked this gives null, so the quad can carry an empty choice.
            val selectedOption =
                if ((requireBinding() as FormBaseBinding).optionGroup.checkedRadioButtonId == R.id.otv) 1 else if ((requireBinding() as FormBaseBinding).optionGroup.checkedRadioButtonId == R.id.qs4) 2 else null
            // toIntOrNull yields null for blank, non-numeric or out-of-Int input; for example
            // "12a" and "99999999999" both give null.
            val detailValue = (requireBinding() as FormBaseBinding).detailInput.text.toString().toIntOrNull()
            val titleValue = (requireBinding() as FormBaseBinding).titleInput.text.toString().toIntOrNull()
            val numberValue = (requireBinding() as FormBaseBinding).numberInput.text.toString().toIntOrNull()

            // The title value goes before the detail value
            val bodyParams = IntQuad(selectedOption, titleValue, detailValue, numberValue)
            statsViewModel.getBody(bodyParams)
        }
    }

    /**
     * Nothing is released here.
     */
    override fun onReleaseResources() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getViewModel(): BaseViewModel? {
        return statsViewModel
    }

}
