package app.mirorio.award

/** PopupViewModel's award source: the weighted letter and award lists of [AwardConfigs]. */
typealias AwardRepository = AwardConfigs
