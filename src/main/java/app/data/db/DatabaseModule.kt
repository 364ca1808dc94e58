/*
 * Exposes one lazily built module whose holder wraps the database.
 */
package app.data.db

class DatabaseModule {
    val holder = DatabaseHolder()

    companion object {
        val databaseFactory by lazy { DatabaseModule() }
    }

}
