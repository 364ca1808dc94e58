/*
 * Holds one selectable withdrawal option: its selection flag and reward config.
 */
package app.withdraw.coin.model

import app.ads.model.RewardConfig

class CoinItem {

    var selected = false
    var info: RewardConfig? = null

}
