/*
 * Lazily fetches the shared database's DAO, creating the database on first access.
 */
package app.data.db

import com.vellafen.api.db.JunkDatabase

class DatabaseHolder {
    val database by lazy {
        // Locking keeps two threads from creating the database at once.
        val instance = synchronized(JunkDatabase) {
            // create the shared database on first use
            if (JunkDatabase.instance == null) {
                JunkDatabase.createInstance()
            }
            JunkDatabase.instance!!
        }
        instance.junkDao()
    }
}
