/*
 * Looks up the fragment's host activity ViewModelStore on each invocation, not at construction,
 * throwing if detached.
 */
package org.calterio.danak.feature.explore.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
