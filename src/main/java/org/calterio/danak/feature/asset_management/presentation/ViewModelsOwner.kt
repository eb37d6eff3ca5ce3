package org.calterio.danak.feature.asset_management.presentation

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the owner for its view models.
class ViewModelsOwner(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment on every call.
     */
    override fun invoke(): Fragment = fragment
}
