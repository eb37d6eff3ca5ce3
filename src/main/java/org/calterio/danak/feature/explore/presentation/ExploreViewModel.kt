/*
 * Drives a screen that browses one list's units a page at a time and searches for units by id or
 * target, jumping to the page holding each hit. The list id and page size come from the
 * "sessionData" entry of the saved state, which must hold a non-null activeList whenever a method
 * reads it. explorePage is the single loader: it sets the page number and the button visibilities
 * at once, then replaces any running load with a new fetch that fills units. Search results are
 * stored as step numbers, and each one is turned into a page plus a slot on that page. Page
 * changes made by the user clear the search first.
 */
package org.calterio.danak.feature.explore.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import org.calterio.danak.core.SessionData
import org.calterio.danak.feature.explore.domain.usecase.GetExploreUnits
import org.calterio.danak.feature.explore.domain.usecase.GetPagesCount
import org.calterio.danak.feature.explore.domain.usecase.SearchUnitsById
import org.calterio.danak.feature.explore.domain.usecase.SearchUnitsByTarget

@HiltViewModel
class ExploreViewModel @Inject constructor(
    private val stateHandle: SavedStateHandle,
    private val getPagesCount: GetPagesCount,
    private val getExploreUnits: GetExploreUnits,
    private val searchUnitsById: SearchUnitsById,
    private val searchUnitsByTarget: SearchUnitsByTarget
) : ViewModel() {

    /**
     * One-shot navigation requests for the screen, delivered through uiEvents rather than kept as
     * state.
     */
    sealed class UiEvents {
        object ReadyForOpenPlayZone : UiEvents()
        data class ReadyForStartUnit(val unitId: String, val unitStepInList: Int) :
            UiEvents()
    }

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event, and
     * each event reaches only one collector.
     */
    private val _uiEvents = Channel<UiEvents>()
    val uiEvents = _uiEvents.receiveAsFlow()

    /**
     * The full package name keeps this Unit apart from kotlin.Unit.
     */
    private val _units: MutableStateFlow<List<org.calterio.danak.feature.explore.domain.model.Unit>> =
        MutableStateFlow(listOf())
    val units = _units.asStateFlow()

    private val _nextPageButtonVisibility = MutableStateFlow(false)
    /**
     * drop(1) makes each new collector skip whatever value is current when it starts, including
     * the initial false, so it only sees later changes.
     */
    val nextPageButtonVisibility = _nextPageButtonVisibility.asStateFlow().drop(1)

    private val _previousPageButtonVisibility = MutableStateFlow(false)
    val previousPageButtonVisibility = _previousPageButtonVisibility.asStateFlow().drop(1)

    /**
     * Stays null until getPagesCount succeeds, and stays null if it fails.
     */
    private val _pagesCount = MutableStateFlow<Int?>(null)
    val pagesCount = _pagesCount.asStateFlow()

    private val _pageNumber = MutableStateFlow(1)
    val pageNumber = _pageNumber.asStateFlow()

    // Search-related states
    private val _searchQuery = MutableStateFlow("")

    /**
     * Read by searchForUnits to pick which search use case runs.
     */
    private val _selectedSearchOption = MutableStateFlow(SearchOption.SEARCH_BY_UNIT_ID)

    // Stores multiple found steps
    private val _searchResults = MutableStateFlow<List<Int>>(listOf())

    // Tracks the current search result index
    private val _currentSearchResultIndex = MutableStateFlow(0)

    private val _currentFoundUnitIndexInPage =
        MutableStateFlow(-1)  // Tracks the position in the UI grid
    val currentFoundUnitIndexInPage = _currentFoundUnitIndexInPage.asStateFlow()

    /**
     * Example: with 3 results and index 1, 1 < 2 gives true; at index 2 it gives false; with no
     * results, 0 < -1 gives false.
     */
    val nextSearchResultButtonEnabledness =
        _searchResults.combine(_currentSearchResultIndex) { list, index ->
            index < list.size - 1  // Can go next if not at the end
        }

    val previousSearchResultButtonEnabledness =
        _searchResults.combine(_currentSearchResultIndex) { list, index ->
            index > 0 && list.isNotEmpty()  // Can go back if not at the start
        }

    init {
        // Loads the total page count once, in the background, for the list's page size.
        val session: SessionData = stateHandle["sessionData"]!!
        val listId = session.activeList!!.id
        val unitsPerSession = session.activeList!!.unitCountPerSession
        viewModelScope.launch {
            // A Failed result leaves pagesCount null, so explorePage keeps the next button visible
            // on every page.
            when (val pagesCountResult = getPagesCount(
                listId,
                unitsPerSession
            )) {
                is GetPagesCount.State.Succeed -> {
                    _pagesCount.value = pagesCountResult.pageCount
                }

                is GetPagesCount.State.Failed -> {}
            }
        }
    }

    /**
     * Example: icon name "cat" becomes "masterlists/icons/cat_small.png".
     */
    private fun getStudyUnitSmallIconPath(iconName: String): String {
        return "masterlists/icons/${iconName}_small.png"
    }

    private fun resetSearch() {
        _currentFoundUnitIndexInPage.value =
            -1  // Reset the position of the current search result in the UI
        _searchResults.value = listOf()  // Clear the list of search results
        _currentSearchResultIndex.value = 0  // Reset the index to the first search result
    }

    /**
     * Steps are 1-based positions in the whole list. Example with 10 units per session: step 23
     * gives slot (23 - 1) % 10 = 2 on page ceil(2.3) = 3, and step 20 gives slot 9 on page 2.
     */
    private fun unitsFound(foundUnitsSteps: List<Int>) {
        val session = stateHandle.get<SessionData>("sessionData")!!
        val unitCountPerSession = session.activeList!!.unitCountPerSession
        _searchResults.value = foundUnitsSteps
        _currentSearchResultIndex.value = 0
        // Always the first result, because the index was just reset to 0.
        val foundUnitStep = _searchResults.value[_currentSearchResultIndex.value]
        _currentFoundUnitIndexInPage.value =
            (foundUnitStep - 1) % unitCountPerSession
        val pageNumber = ceil((foundUnitStep.toFloat() / unitCountPerSession)).toInt()
        // Calling explorePage directly leaves the search state in place, so the highlighted slot
        // survives the page load.
        explorePage(pageNumber = pageNumber)
    }

    /**
     * Clears the search before loading, so no stale highlight shows on the new page.
     */
    fun exploreNextPage() {
        _pageNumber.value += 1
        resetSearch()
        explorePage(pageNumber = _pageNumber.value)
    }

    private var exploreJob: Job? = null

    /**
     * Example: with pagesCount 5, page 5 hides the next button and page 1 hides the previous
     * button; while pagesCount is null, the next button is always shown.
     */
    fun explorePage(pageNumber: Int) {
        _pageNumber.value = pageNumber
        _previousPageButtonVisibility.value = pageNumber != 1
        _nextPageButtonVisibility.value =
            _pagesCount.value == null || pageNumber != _pagesCount.value

        val session: SessionData = stateHandle["sessionData"]!!
        val listId = session.activeList!!.id
        val unitsPerSession = session.activeList!!.unitCountPerSession
        // Cancelling the earlier load keeps a slower, older request from overwriting the units of
        // the page asked for last.
        exploreJob?.cancel()
        exploreJob = viewModelScope.launch {
            when (val pagesCountResult = getExploreUnits(
                listId = listId,
                pageNumber = pageNumber,
                sessionUnitCount = unitsPerSession
            )) {
                is GetExploreUnits.State.Succeed -> {
                    // Rewrites each returned unit's icon in place to its small-icon path before
                    // publishing the list.
                    _units.value = pagesCountResult.units.map {
                        it.icon = getStudyUnitSmallIconPath(it.icon)
                        it
                    }
                }

                is GetExploreUnits.State.Failed -> {}
            }
        }
    }

    /**
     * Same order as exploreNextPage: change the number, clear the search, then load.
     */
    fun explorePreviousPage() {
        _pageNumber.value -= 1
        resetSearch()
        explorePage(pageNumber = _pageNumber.value)
    }

    // Navigate to next search result
    fun goToNextResult() {
        // Moves forward through the search results using the same step-to-slot and step-to-page
        // math as unitsFound.
        val session: SessionData = stateHandle["sessionData"]!!
        val unitCountPerSession = session.activeList!!.unitCountPerSession

        // Same test as nextSearchResultButtonEnabledness, so a call while that button is disabled
        // does nothing.
        if (_currentSearchResultIndex.value < _searchResults.value.size - 1) {
            _currentSearchResultIndex.value += 1
            val foundUnitStep = _searchResults.value[_currentSearchResultIndex.value]
            _currentFoundUnitIndexInPage.value = (foundUnitStep - 1) % unitCountPerSession
            val pageNumber = ceil((foundUnitStep.toFloat() / unitCountPerSession)).toInt()
            explorePage(pageNumber = pageNumber)
        }
    }

    // Navigate to previous search result
    fun goToPreviousResult() {
        // Moves backward through the search results using the same step-to-slot and step-to-page
        // math as unitsFound.
        val session: SessionData = stateHandle["sessionData"]!!
        val unitCountPerSession = session.activeList!!.unitCountPerSession

        // Same test as previousSearchResultButtonEnabledness.
        if (_currentSearchResultIndex.value > 0 && _searchResults.value.isNotEmpty()) {
            _currentSearchResultIndex.value -= 1
            val foundUnitStep = _searchResults.value[_currentSearchResultIndex.value]
            _currentFoundUnitIndexInPage.value = (foundUnitStep - 1) % unitCountPerSession
            val pageNumber = ceil((foundUnitStep.toFloat() / unitCountPerSession)).toInt()
            explorePage(pageNumber = pageNumber)
        }
    }

    /**
     * A page picked by the user ends the current search before that page loads.
     */
    fun newPageNumberSelected(newPageNumber: Int) {
        resetSearch()
        explorePage(newPageNumber)
    }

    fun onPlayZoneBoxClick() {
        // Launched because send suspends until the screen collects the event.
        viewModelScope.launch {
            _uiEvents.send(UiEvents.ReadyForOpenPlayZone)
        }
    }

    /**
     * unitIndex is a position within the currently loaded page, not a step in the whole list.
     */
    fun onUnitIconClick(unitIndex: Int) {
        viewModelScope.launch {
            _uiEvents.send(UiEvents.ReadyForStartUnit(
                _units.value[unitIndex].id, _units.value[unitIndex].stepInList
            ))
        }
    }

    // Enum to represent the search options
    enum class SearchOption {
        SEARCH_BY_UNIT_ID,
        SEARCH_BY_UNIT_TARGET
    }

    // Function to set the search query
    fun setSearchQuery(query: String) {
        // Only stores the text; nothing searches until searchForUnits is called.
        _searchQuery.value = query
    }

    // Function to set the selected search option
    fun setSearchOption(option: SearchOption) {
        _selectedSearchOption.value = option
    }

    // Function to perform the search
    fun searchForUnits() {
        // Option and query are read when the coroutine runs, and the query is trimmed, so
        // surrounding spaces never reach the use cases.
        val session = stateHandle.get<SessionData>("sessionData")!!
        val activeListId = session.activeList!!.id

        viewModelScope.launch {
            when (_selectedSearchOption.value) {
                SearchOption.SEARCH_BY_UNIT_ID -> {
                    when (val searchResults = searchUnitsById(
                        activeListId, _searchQuery.value.trim()
                    )) {
                        is SearchUnitsById.State.UnitFound -> {
                            unitsFound(foundUnitsSteps = searchResults.foundUnitsSteps)
                        }
                        is SearchUnitsById.State.UnitNotFound, is SearchUnitsById.State.Failed -> {
                            resetSearch()
                        }
                    }
                }
                SearchOption.SEARCH_BY_UNIT_TARGET -> {
                    when (val searchResults = searchUnitsByTarget(
                        activeListId, _searchQuery.value.trim()
                    )) {
                        is SearchUnitsByTarget.State.UnitFound -> {
                            // Target hits go through the same unitsFound path as id hits.
                            unitsFound(foundUnitsSteps = searchResults.foundUnitsSteps)
                        }
                        is SearchUnitsByTarget.State.UnitNotFound, is SearchUnitsByTarget.State.Failed -> {
                            resetSearch()
                        }
                    }
                }
            }
        }
    }
}
