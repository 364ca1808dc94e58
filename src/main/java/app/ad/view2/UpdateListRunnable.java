/*
 * Carries a list of items so that, when run, it passes them to the controller's owner via
 * updateList, with false as the first argument.
 */
package app.ad.view2;

import java.util.List;

import sdk.content.core.main.feature.thread.BaseRunnable;

/**
 * 更新数据列表
 */
public class UpdateListRunnable extends BaseRunnable {

    public final DrawListPresenter.ListController outer;
    public final List items;

    public UpdateListRunnable(DrawListPresenter.ListController owner, List items) {
        outer = owner;
        this.items = items;
    }

    @Override
    public void run() {
        outer.owner.updateList(false, items);
    }
}
