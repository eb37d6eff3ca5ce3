/*
 * Delegates every invocation to ownerProducer, so no owner is cached here and each call repeats
 * the lookup.
 */
package org.calterio.danak.feature.asset_management.presentation

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerLambda(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
