/*
 * Shows the home movement page: a toolbar, a styled title, an ad slot and a card list fed by a
 * view model. The base fragment inflates the binding through inflateBinding and then calls
 * setupViews, which wires the list, title, ad, toolbar actions and observer in turn. Each step
 * casts the binding to ToolbarRecyclerBinding, so it must stay the type inflateBinding returns.
 */
package com.mc.cpyr.amazing.module_movement.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.dialog.AdShower
import app.feature.shared.base.callback.NewsFragmentCallback
import app.feature.shared.base.text.highlightKeywordsStyled
import app.base.viewmodel.BaseBindingFragment
import app.base.viewmodel.BaseViewModel
import app.ui.binding.main.ToolbarRecyclerBinding
import app.movement.listener.AdStatusCallback
import app.movement.listener.ItemClickListener
import ui.card.adapter.CardItemAdapter
import app.history.ui.PagesViewModel
import app.router.core.util.PageRouter
import app.crypto.base64.Base64Decryptor
import com.alibaba.android.arouter.facade.annotation.Route
import app.strings.lookup.codes.decoder.StringDecoder

@Route(path = "/movement/page/home")
class MovementFragment : BaseBindingFragment() {

    /**
     * Created on first access and scoped to this fragment, so repeated reads return the same
     * instance; NewInstanceFactory requires a no-argument constructor.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PagesViewModel::class.java)
    }

    private val adapter = CardItemAdapter()

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        // Passing false leaves attaching the view to the fragment machinery instead of adding it
        // to parent here.
        return ToolbarRecyclerBinding.inflate(inflater, parent, false)
    }

    override fun setupViews() {
        (requireBinding() as ToolbarRecyclerBinding).itemList.adapter = adapter
        (requireBinding() as ToolbarRecyclerBinding).itemList.layoutManager = LinearLayoutManager(requireContext())
        adapter.itemClickListener = ItemClickListener(this)
        (requireBinding() as ToolbarRecyclerBinding).titleText.text = Base64Decryptor.decrypt(byteArrayOf(), 240).highlightKeywordsStyled(
            emptyArray(),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 167)), autoStrikethrough = false
        )

        // The ad is loaded into the root frame with this fragment as host, so its result is
        // reported through the two callbacks.
        AdShower.loadAd(
            Base64Decryptor.decrypt(byteArrayOf(), 0),
            (requireBinding() as ToolbarRecyclerBinding).rootFrame, this,
            NewsFragmentCallback(),
            AdStatusCallback
        )

        (requireBinding() as ToolbarRecyclerBinding).toolbar.setBackClickListener {
            // Back finishes the whole host activity rather than popping this fragment.
            requireActivity().finish()
        }
        (requireBinding() as ToolbarRecyclerBinding).toolbar.setMenuClickListener {
            PageRouter.navigateTo(requireContext(), StringDecoder.decode(byteArrayOf(), 211))
        }
        // The fragment is the lifecycle owner, so updates arrive only while it is active; a null
        // value sends null items to the adapter.
        viewModel.entries.observe(this){
            adapter.setItems(it?.items)
        }
    }

    /**
     * The base class receives the same lazily created instance the observer uses.
     */
    override fun provideViewModel(): BaseViewModel = viewModel

    companion object {
        const val ZERO_VALUE = 0
    }

    override fun onReleaseResources() {

    }
}
