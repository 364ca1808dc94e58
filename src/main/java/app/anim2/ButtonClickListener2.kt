/*
 * Routes each click to AnimFragment.handleUrl with the held fragment; the clicked view is ignored.
 */
package app.anim2

import android.view.View

/**
 * ボタンクリックを処理するためのリスナー。
 *
 * クリック時の処理をAnimFragmentに委譲します。
 *
 * @param fragment アニメーションを管理するAnimFragmentインスタンス。
 */
class ButtonClickListener2(val fragment : AnimFragment) : View.OnClickListener {
    override fun onClick(view : View) {
        AnimFragment.handleUrl(fragment)
    }
}
