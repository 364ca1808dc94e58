/*
 * Creates the location client from RxLocation's application context; run through lazy, so it is
 * built at most once.
 */
package com.dn.wc.base.location

import app.locate.client.core.LocationClient

internal object LocationClientProvider : () -> Any {

    override fun invoke(): Any {
        return LocationClient(
            RxLocation.application.applicationContext
        )
    }
}
