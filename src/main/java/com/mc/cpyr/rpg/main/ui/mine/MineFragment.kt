/*
 * Builds a profile screen with a menu list, a settings button, a reward button and a four-column
 * grid of reward items, all backed by one MineViewModel held at activity scope. initDialogView
 * creates the adapters and click listeners, fills the menu, then either restores the view model's
 * pages from a cached JSON snapshot or reloads them once the local day of that snapshot has ended.
 * observeData binds the view model's LiveData to the views. The reward button bumps pageIndex,
 * saves the cache and calls showRewardAd, whose success branch calls receiveAward.
 */
package com.mc.cpyr.rpg.main.ui.mine

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.mc.cpyr.rgp.model.data.AwardScene
import com.mc.cpyr.rgp.model.utils.AwardAdType
import com.xandroidmw.zxctsoptic.R
import app.console.fragment.PasswordPromptTask
import app.debug.EventDispatcher
import app.chat.home.ChoiceDialog
import app.ui.filter.adapter.FilterItemAdapter
import app.ui.filter.item.ActionItem
import app.mine.ui.MineItemClickListener
import app.mine.ui.MineItemHolderFactory
import app.mine.ui.item.RewardItem
import app.wallet.viewmodel.MineViewModel
import app.wallet.viewmodel.MineViewModelFactory
import app.wallet.viewmodel.WalletSnapshot
import app.overlay.view.LottieOverlay
import app.ui.base.binding.BaseBindingFragment
import app.ui.base.binding.BaseViewModel
import app.ui.binding.info.DataBindingComponent
import app.ui.adapter.MineAdapter
import app.ad.dialog3.AdDialogFragment
import app.ad.result.Status
import app.resource.ResourceDecoder
import app.codec.StringCodec
import app.debug.AppInitializer
import app.common.ext.Otherwise
import app.common.ext.WithData
import app.glide.GlideApp
import app.glide.transitionFactory
import app.util.dp2px
import app.util.showToast
import app.cache.livedata.StickyLiveData
import app.cache.event.EventCache
import app.cache.report.AdReport
import app.cache.store.WalletStore
import java.util.TimeZone

/**
 * ARouter registers this fragment under the path, so other screens open it through the router
 * rather than by class.
 */
@Route(path = "/rpg/fragment/mine")
class MineFragment : BaseBindingFragment() {

    /**
     * Created in initDialogView; until then the menuItems observer only updates awardItems,
     * because the adapter call is null-safe.
     */
    var awardAdapter: FilterItemAdapter? = null

    override fun createViewModel(): BaseViewModel {
        // The owner is the activity, not the fragment, so every fragment of the same activity that
        // asks this way gets the same MineViewModel.
        return ViewModelProvider(requireActivity(), MineViewModelFactory()).get(MineViewModel::class.java)
    }

    /**
     * Both are built on first access through the function objects declared below;
     * ServiceBinderFactory is an inner class, so it is built per fragment instance.
     */
    val storageLazy: Lazy<LottieOverlay> = lazy(StorageFactory)
    val bindingLazy: Lazy<MineAdapter> = lazy(ServiceBinderFactory())

    var contentView: View? = null
    /**
     * Click handling indexes this list by adapter position, so it must stay in step with the
     * adapter; the menuItems observer replaces both together.
     */
    var awardItems: List<ActionItem> = ArrayList()
    /**
     * requireActivity runs only on first access, here the first click on menu position 0, so the
     * fragment must be attached at that moment.
     */
    val adLoaderLazy: Lazy<PasswordPromptTask> = lazy { PasswordPromptTask(requireActivity()) }

    override fun initViews() {

    }

    override fun initDialogView() {
        EventDispatcher.dispatch(StringCodec.decode(byteArrayOf(), 132))
        awardAdapter = FilterItemAdapter(awardItems)
        (getBinding() as DataBindingComponent).menuList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = awardAdapter
        }
        awardAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // the first entry opens the prompt, every other entry runs its own action
                val result = if (position == 0) {
                    // Position 0 runs the prompt task instead of its own item's action, so the
                    // action stored in the first menu entry is never run from a click.
                    adLoaderLazy.value.run()
                    WithData(Unit)
                } else {
                    Otherwise
                }
                when (result) {
                    is WithData -> {

                    }
                    Otherwise -> {
                        // Any other position runs the action of the entry at that index in
                        // awardItems.
                        awardItems[position].action.run()
                    }
                }
            }
        })

        (getBinding() as DataBindingComponent).settingButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                EventDispatcher.dispatch(StringCodec.decode(byteArrayOf(), 96))
                val extra = ResourceDecoder.decode(byteArrayOf(), 187)
                ARouter.getInstance().build(StringCodec.decode(byteArrayOf(), 26))
                    .withString(ResourceDecoder.decode(byteArrayOf(), 59), extra)
                    .navigation(requireContext())
            }
        })
        val mineViewModel = getViewModel() as MineViewModel
        val list = ArrayList<ActionItem>().apply {
            // Shown as the first entry's description: "v" followed by the app id.
            val v = "v" + AppInitializer.getAppId()
            add(
                ActionItem(
                    iconResId = R.drawable.mzb,
                    title = StringCodec.decode(byteArrayOf(), 240),
                    desc = v,
                    action = TaskRunnable.kind
                )
            )

            add(
                ActionItem(
                    iconResId = R.drawable.ky1,
                    title = ResourceDecoder.decode(byteArrayOf(), 127),
                    desc = null,
                    action = TaskRunnable.ONE,
                )
            )

            add(
                ActionItem(
                    iconResId = R.drawable.mrm,
                    title = ResourceDecoder.decode(byteArrayOf(), 127),
                    desc = null,
                    action = TaskRunnable.TWO,
                )
            )
        }
        // Publishing the list lets the menuItems observer refill awardItems and the adapter.
        mineViewModel.menuItems.setValue(list)
        Log.e(StringCodec.decode(byteArrayOf(), 210), ResourceDecoder.decode(byteArrayOf(), 122) + mineViewModel.getCachePath())
        // The cache value is read as a JSON WalletSnapshot; null or empty means nothing has been
        // stored yet.
        if (!mineViewModel.getCachePath().isNullOrEmpty()) {
            val localData = Gson().fromJson(mineViewModel.getCachePath(), WalletSnapshot::class.java)
            val time3 = localData.updatedAt

            val now = System.currentTimeMillis() // 现在的时间
            // Finds the next local midnight after updatedAt. With a raw offset of 28,800,000 and
            // time3 of 7,200,000, the remainder is 36,000,000, so the result is 7,200,000 +
            // 86,400,000 − 36,000,000 = 57,600,000, which is 00:00 local on the next day.
            val tomorrowMidnight = time3 + 86400000L - (time3 + TimeZone.getDefault().rawOffset) % 86400000L
            Log.e(StringCodec.decode(byteArrayOf(), 98), StringCodec.decode(byteArrayOf(), 215) + tomorrowMidnight)
            // Once that midnight has passed, fresh pages are loaded and cached; otherwise the
            // snapshot's count and items are restored.
            if(now >= tomorrowMidnight){
                mineViewModel.loadInitialPages()
                mineViewModel.saveCache()
            }else{
                // postValue applies the count later on the main thread, while pageListState below
                // is set at once.
                mineViewModel.pageIndex.postValue(localData.count)
                mineViewModel.pages = localData.items
                mineViewModel.pageListState.setValue(localData.items)
            }
        }else{
            mineViewModel.loadInitialPages()
            // Needs loadInitialPages to have set pageIndex synchronously, since a null value
            // throws here; the snapshot stores the current time, pages and index.
            EventCache.sendValueEvent(mineViewModel.cacheKey, Gson().toJson(WalletSnapshot(System.currentTimeMillis(), mineViewModel.pages, mineViewModel.pageIndex.value!!)))
        }
        (getBinding() as DataBindingComponent).rewardButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val viewModel = getViewModel() as MineViewModel
                viewModel.pageIndex.run {
                    // The index must already hold a value; each click adds one and saves the cache
                    // before the ad opens.
                    val newCount = value!! + 1
                    setValue(newCount)
                }
                viewModel.saveCache()
                // Passing false selects the plain video reward branch, which also hard-codes index
                // 0.
                showRewardAd(false, DEFAULT_POSITION)
            }
        })
        (getBinding() as DataBindingComponent).rewardGrid.apply {
            // Four columns; the adapter is built lazily on first access here.
            layoutManager = GridLayoutManager(this@MineFragment.context, 4)
            adapter = bindingLazy.value
        }
    }

    /**
     * needUnlockLevel picks which event is dispatched and, on success, which reward scene and
     * instance name go to receiveAward; scene is passed as the item index only in the unlock
     * branch. The dialog reports its result through the StickyLiveData callback.
     */
    fun showRewardAd(needUnlockLevel: Boolean, scene: Int) {
        if (needUnlockLevel) {
            EventDispatcher.dispatch(StringCodec.decode(byteArrayOf(), 211))
        }else{
            EventDispatcher.dispatch(StringCodec.decode(byteArrayOf(), 180))
        }
        val adType = AwardAdType.VIDEO
        val tag = ResourceDecoder.decode(byteArrayOf(), 36)
        AdDialogFragment.show(
            params = AdDialogFragment.Params(
                fragmentTag = tag,
                isFullScreen = true,
                isTransparent = false,
                loadAwardVideo = true
            ),
            callback = StickyLiveData { resultCode ->
                when (resultCode.status) {
                    Status.SUCCESS -> {
                        if (needUnlockLevel) {
                            AdReport.sendTagEvent(StringCodec.decode(byteArrayOf(), 158))
                            (getViewModel() as MineViewModel).receiveAward(
                                instanceName = ResourceDecoder.decode(byteArrayOf(), 109),
                                scene = AwardScene.newredpack.name,
                                isVideoAd = needUnlockLevel,
                                index = scene,
                            )
                            // The overlay is shown only when the grid holds at least scene + 1
                            // items; for scene 3 it needs four or more.
                            if((getBinding() as DataBindingComponent).rewardGrid.adapter?.itemCount!! >= (scene + 1)){
                                storageLazy.value.show(contentView)
                            }
                        } else {
                            AdReport.sendTagEvent(ResourceDecoder.decode(byteArrayOf(), 87))
                            (getViewModel() as MineViewModel).receiveAward(
                                instanceName = ResourceDecoder.decode(byteArrayOf(), 248),
                                scene = AwardScene.videowelfare.name,
                                isVideoAd = needUnlockLevel,
                                index = 0,
                            )
                        }
                    }

                    // A failed load shows a toast; any other status is ignored.
                    Status.ERROR -> {
                        showToast(StringCodec.decode(byteArrayOf(), 219))
                    }

                    else -> {
                    }
                }
            }
        ).show(childFragmentManager, tag)
    }

    override fun onResume() {
        super.onResume()
        EventDispatcher.dispatch(ResourceDecoder.decode(byteArrayOf(), 92))
        (getViewModel() as MineViewModel).launchInScope()
    }

    override fun observeData() {
        super.observeData()
        (getViewModel() as MineViewModel).apply {
            menuItems.observe(this@MineFragment){ items ->
                awardItems = items
                awardAdapter?.setNewData(items)
            }
            // Each new state reloads the avatar into a circular image and rewrites the name and id
            // texts.
            loadState.observe(this@MineFragment){ state ->
                (getBinding() as DataBindingComponent).avatarImage.run {
                    GlideApp.with(this)
                        .load(state.getHead())
                        .placeholder(R.drawable.y6q) // 加载中显示的图片
                        .transition(DrawableTransitionOptions.with(transitionFactory))
                        .apply(RequestOptions().transform(RoundedCorners(dp2px(requireContext(), 3))))
                        .circleCrop()
                        .into(this)
                }
                val name = if (state.getNickName().isEmpty()) {
                    // An empty nickname falls back to a prefix plus the last four characters of
                    // the open id; an id of length 10 yields indices 6 to 9, and an id shorter
                    // than four characters throws.
                    ResourceDecoder.decode(byteArrayOf(), 43) + state.getOpenId().substring(state.getOpenId().length - 4, state.getOpenId().length)
                } else state.getNickName()
                (getBinding() as DataBindingComponent).nicknameText.text = name
                (getBinding() as DataBindingComponent).idText.text = StringCodec.decode(byteArrayOf(), 190) + state.getOpenId()
            }
            WalletStore.balance.observe(this@MineFragment){ count ->
                val fullText = getString(R.string.pbe, count)
                val spannable = SpannableString(fullText).apply {
                    // Enlarges the last two characters of the formatted balance text to 40 pixels,
                    // so the text must be at least two characters long.
                    setSpan(AbsoluteSizeSpan(40), length - 2, length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                (getBinding() as DataBindingComponent).countText.text = spannable
            }
            pageListState.observe(this@MineFragment){ list ->
                bindingLazy.value.run {
                    setItems(list)
                    // The full data set is marked changed, so every grid cell rebinds.
                    notifyDataSetChanged()
                }
            }
            cachedValue.observe(this@MineFragment){ result->
                ChoiceDialog.instance(true,result){_, _ ,_->}
                    .showDialog(childFragmentManager, StringCodec.decode(byteArrayOf(), 103))
            }
            pageIndex.observe(this@MineFragment){ count ->
                if(count == 6){
                    (getBinding() as DataBindingComponent).rewardButton.run {
                        isEnabled = false
                        isClickable = false
                        val color = Color.parseColor(StringCodec.decode(byteArrayOf(), 213))
                        setTextColor(color)
                    }
                }
                (getBinding() as DataBindingComponent).rewardCountText.text = getString(R.string.rm5,count)
            }
        }
    }

    override fun onReset() {
    }

    /**
     * Singleton used as the lazy initializer for the overlay; each call builds a new LottieOverlay
     * from the decoded paths.
     */
    object StorageFactory : () -> LottieOverlay {
        override fun invoke(): LottieOverlay {
            return LottieOverlay(
                animProvider = StringCodec.decode(byteArrayOf(), 51),
                imagesPath = StringCodec.decode(byteArrayOf(), 249)
            )
        }
    }

    /**
     * Builds the grid adapter and registers one binder for RewardItem, with the same layout for
     * edit and view holders and this factory as the click target of both holder and item clicks.
     */
    inner class ServiceBinderFactory : () -> MineAdapter {
        override fun invoke(): MineAdapter {
            return MineAdapter().apply {
                val itemHolderFactory = MineItemHolderFactory(
                    editLayoutRes = R.layout.gz9,
                    viewLayoutRes = R.layout.gz9,
                    holderClickListener = this@ServiceBinderFactory
                )
                itemHolderFactory.clickListener = MineItemClickListener(this@ServiceBinderFactory)
                put(clazz = RewardItem::class.java, binder = itemHolderFactory)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.l8t
    }

    companion object{
        /**
         * Sent as the scene argument from the reward button; that call takes the non-unlock
         * branch, which does not use it.
         */
        const val DEFAULT_POSITION = 0
    }
}
