/*
 * Creates a new TypeSourceImpl per call and serves as ConfigHolder's lazy type initializer.
 */
package app.scratch.config

import app.scratch.repository.impl.TypeSourceImpl

object TypeFactoryLambda : () -> TypeSourceImpl {
    override fun invoke() = TypeSourceImpl()
}
