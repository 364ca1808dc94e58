package app.withdraw.coin.model

import app.ads.model.RewardResponse

class CoinItem {

    var selected = false
    var info: RewardResponse.RewardItem? = null

}
