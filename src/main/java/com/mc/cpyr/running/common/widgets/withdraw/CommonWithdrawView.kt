/*
 * Shows a grid of toggle items for the WATCH gold type, one item per unit of its limit, and points
 * an animated finger guide at the next item or at the withdraw button. The init block builds the
 * items from the current balance and passes them to setData, which fills the adapter and calls
 * highlightSelectedItem. That method waits for the next RecyclerView layout, then calls
 * showFingerGuide. The floatingView field holds the single guide on screen, and each new guide
 * replaces it.
 */
package com.mc.cpyr.running.common.widgets.withdraw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.GoldBalanceHelper
import app.running.databinding.WithdrawViewBinding as TextListBaseBinding
import app.wallet.ui.withdraw.DefaultAnimatorListenerFactory
import app.wallet.ui.withdraw.ToggleState
import app.wallet.ui.withdraw.WalletListAdapter
import app.wallet.ui.withdraw.WithdrawBackClickListener
import app.wallet.ui.withdraw.WithdrawItemClickListener
import app.crypto.base64.Base64Decryptor
import lib.common.util.coroutine.CoroutineBuilders
import com.mc.cpyr.running.common.bank.GoldType
import com.xandroidmw.zxctsoptic.R
import app.strings.lookup.codes.decoder.StringDecoder

class CommonWithdrawView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val adapter = WalletListAdapter()
    var listener: WithdrawListener? = null
        private set
    var items: MutableList<ToggleState> = mutableListOf()
    /**
     * The guide view now attached to the container, or null; showFingerGuide removes it before
     * adding a new one, so at most one guide is shown.
     */
    private var floatingView: View? = null

    fun setListener(listener: WithdrawListener) {
        this.listener = listener
    }

    /**
     * Declared above init, so the binding exists when init runs; attachToRoot true adds the
     * inflated layout as a child of this view.
     */
    val binding: TextListBaseBinding =
        TextListBaseBinding.inflate(LayoutInflater.from(context), this, true)
    private val finger by CoroutineBuilders.createLazy(DefaultAnimatorListenerFactory.instance)

    init {
        // Setup RecyclerView
        val goldType = GoldType.WATCH
        val config = GoldBalanceHelper.getLimitSource(goldType)
        // The grid has one column per allowed item, so a limit of 5 puts all items in one row.
        val gridCount = config?.limit ?: 5

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(context, gridCount)
        adapter.setItemClickListener(WithdrawItemClickListener(this))

        val limit = GoldBalanceHelper.getLimitSource(goldType)?.limit ?: 5
        val currentValue = GoldBalanceHelper.getBalanceValue(goldType) ?: 0

        if (items.isNotEmpty()) {
            items.clear()
        }

        // An item starts enabled only when its index is at or beyond the balance: limit 5 and
        // balance 2 give two disabled items, then three enabled ones.
        repeat(limit) {
            val enabled = currentValue > it
            val item = ToggleState(enabled = !enabled)
            items.add(item)
        }

        setData(items)

        // Enough gold: drop the guide and relabel the button
        if (GoldBalanceHelper.hasEnoughGold(GoldType.WATCH)) {
            floatingView?.let {
                binding.container.removeView(it)
            }
            binding.withdrawButton.text = Base64Decryptor.decrypt(byteArrayOf(), 22)
        }

        binding.withdrawButton.setOnClickListener(WithdrawBackClickListener(this))
    }

    fun highlightSelectedItem() {
        // Find first item that is still enabled
        val firstEnabledIndex = items.indexOfFirst { it.enabled }
        // indexOfFirst returns -1 when every item is disabled, which equals NO_POSITION, so the
        // guide goes to the button instead.
        if (firstEnabledIndex != RecyclerView.NO_POSITION) {
            // Add a layout listener to the RecyclerView
            binding.recyclerView.addOnLayoutChangeListener(object :
                OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself on the first layout, so the guide is placed
                    // once, after the item views exist.
                    view.removeOnLayoutChangeListener(this)
                    val itemView = adapter.getViewByPosition(firstEnabledIndex, R.id.m8n)
                    if (itemView != null) {
                        showFingerGuide(itemView)
                    }
                }
            })
        } else {
            floatingView?.let {
                binding.container.removeView(it)
            }
            showFingerGuide(binding.withdrawButton)
        }
    }

    private fun showFingerGuide(view: View) {
        finger.imageFolder = StringDecoder.decode(byteArrayOf(), 158)
        finger.animationName = StringDecoder.decode(byteArrayOf(), 18)
        val offsetX = -CoroutineBuilders.dpToPx(context, 10)
        // Places the guide 10dp left of the target and half its height down.
        val offsetY = view.height / 2
        floatingView?.let {
            binding.container.removeView(it)
        }
        floatingView = finger.show(binding.container, view, offsetX, offsetY)
    }

    fun setData(newItems: MutableList<ToggleState>) {
        items = newItems
        adapter.setItems(items)
        highlightSelectedItem()
    }

    interface WithdrawListener {
        fun onItemSelected(position: Int)
        fun onWithdraw()
    }
}
