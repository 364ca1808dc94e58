package app.expiry

import java.util.concurrent.ConcurrentHashMap

/**
 * The app's open feature sessions, by feature name, each open until a deadline on the online clock
 * ([SessionInfo.onlineTime]). The online-time work drops the expired ones.
 */
object SessionRegistry {

    class Session(val expiresAt: Long) {
        fun isExpired(onlineTime: Long): Boolean = onlineTime >= expiresAt
    }

    @JvmStatic
    val sessions: MutableMap<String, Session> = ConcurrentHashMap()

    @JvmStatic
    fun hasAnyActive(): Boolean = sessions.values.any { !it.isExpired(SessionInfo.onlineTime) }

    @JvmStatic
    fun remove(feature: String) {
        sessions.remove(feature)
    }
}
