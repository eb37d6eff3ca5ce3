package org.calterio.danak.feature.explore.presentation

import android.graphics.Color
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import org.meltelio.controller.OBViewController

internal class ExploreUnitsCollector(
    private val fragment: ExploreFragment,
) {
    suspend fun collect() {
        // The grid is rebuilt when either the units or the found index changes. Emissions before
        // the controller is inited are dropped and only come back on a later change.
        combine(
            fragment.viewModel.units,
            fragment.viewModel.currentFoundUnitIndexInPage,
        ) { units, index -> units to index }
            .collectLatest { (units, currentIndex) ->
                if ((fragment.mainViewController as OBViewController).inited.not()) return@collectLatest
                fragment.menu.run {
                    resetGrid(units.map { it.icon })
                    showGrid()
                    showPlayZoneBox()
                    removeSmallIconsBorders()
                    // An index of -1 means no unit is found, so borders are only removed. A found
                    // index arrives before its page's units, so one past this page waits for them.
                    if (currentIndex != -1 && currentIndex < units.size) addBorderToSmallIcon(currentIndex, Color.RED, 4)
                }
            }
    }
}
