package app.cache.model

/** The base of the red-packet requests (PayRequest, UserAccount): the client info that AdRequest carries too. */
typealias BaseRequest = ClientInfo
