/*
 * Sends clicks on the mine list to the view model's clickNav, together with the clicked position.
 */
package app.mine.ui

import android.view.View
import app.recycler.click.ItemClickListener
import app.listkit.core.BaseListAdapter
import com.mc.cpyr.rpg.main.ui.mine.MineFragment

class MineItemClickListener(val fragmentRef: MineFragment.ServiceBinderFactory) : ItemClickListener {

    override fun onItemClick(data: BaseListAdapter, view: View, position: Int) {
        var vm = MineFragment.getViewModel(fragmentRef.fragment)
        // Passed to clickNav. Only a true result shows the reward ad, for the same position.
        var backAction: (Boolean) -> Unit = { result ->
            if (result) {
                // 条目未选中且已展开时展示激励广告
                fragmentRef.fragment.showRewardAd(true, position)
            }
        }
        vm.clickNav(position,backAction)
    }
}
