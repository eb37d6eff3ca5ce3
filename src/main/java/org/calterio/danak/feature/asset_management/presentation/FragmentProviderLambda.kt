/*
 * Returns the fragment it was built with every time it is invoked, so it can serve as a producer
 * called later.
 */
package org.calterio.danak.feature.asset_management.presentation

import androidx.fragment.app.Fragment

class FragmentProviderLambda(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
