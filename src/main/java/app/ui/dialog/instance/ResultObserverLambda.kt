/*
 * Shared one-argument function that accepts ObservableData and ignores it.
 */
package app.ui.dialog.instance

import kotlin.jvm.internal.Lambda
import lib.live.ObservableData

internal object ResultObserverLambda : Lambda<Unit>(1), Function1<ObservableData, Unit> {

    override fun invoke(data: ObservableData) {

    }
}
