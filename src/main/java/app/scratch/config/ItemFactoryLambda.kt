/*
 * Creates a new ItemSourceImpl per call and serves as ConfigHolder's lazy item initializer.
 */
package app.scratch.config

import app.scratch.repository.impl.ItemSourceImpl

object ItemFactoryLambda : () -> ItemSourceImpl {
    override fun invoke() = ItemSourceImpl()
}
