/*
 * Supplies CreationExtras for building a view model. A non-null result from the optional
 * extrasProducer is used first, then the owner's default extras, and CreationExtras.Empty when the
 * owner offers none.
 */
package org.calterio.danak.feature.asset_management.presentation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasFromOwnerAltLambda(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // The early return leaves the lazy owner unresolved whenever the producer already supplied
        // extras.
        extras?.let { return it }
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
