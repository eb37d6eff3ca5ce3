/*
 * Returns the ViewModelStore of the owner in the lazy delegate. The first call resolves that
 * owner, and later calls reuse the same instance.
 */
package org.calterio.danak.feature.asset_management.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreFromOwnerAltLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
