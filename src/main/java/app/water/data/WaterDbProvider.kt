/*
 * Builds an Observable of WaterDay values: a store from DataStoreFactory loads the "water:db" key,
 * and observe is given a CacheEntryParser for that same key and the WaterDay class.
 */
package app.water.data

import app.cache3.CacheEntryParser
import app.framework.core.base.store.local.DataStoreFactory
import app.health.tracker.daily.water.model.WaterDay
import io.reactivex.rxjava3.core.Observable as ooOooO0o_2

class WaterDbProvider {
    fun openDatabase(): ooOooO0o_2<WaterDay> {
        return DataStoreFactory.create()
            .load("water:db")
            .observe(
                CacheEntryParser(
                    "water:db",
                    WaterDay::class.java
                )
            )
    }
}
