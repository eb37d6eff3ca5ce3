/*
 * Backs a settings screen that turns typed input into one-shot UI events and exposes two pieces of
 * observable state. Callers pick a random challenge question with
 * determineAdvancedSettingsQuestion, fill device info with retrieveDeviceInfo and request progress
 * with retrieveUserProgress. submitUserInput then checks the input against a fixed order of
 * password and keyword rules, runs the matching use case inside viewModelScope, and sends the
 * result through a channel that the screen collects as uiEvents. The SavedStateHandle must hold
 * "sessionData" with an active user and list, and submitUserInput also needs "availablePasswords".
 * Input that matches no rule is judged as an answer to the current question, so
 * determineAdvancedSettingsQuestion must have run first.
 */
package org.calterio.danak.feature.settings.presentation

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.calterio.danak.R
import org.calterio.danak.core.SessionData
import org.calterio.danak.feature.settings.domain.model.AdvancedSettingsQuestion
import org.calterio.danak.feature.settings.domain.model.DeviceInfo
import org.calterio.danak.feature.settings.domain.model.ListProgress
import org.calterio.danak.feature.settings.domain.usecase.GetDeviceInfo
import org.calterio.danak.feature.settings.domain.usecase.GetUnitDetail
import org.calterio.danak.feature.settings.domain.usecase.GetUserProgressInActiveList
import org.calterio.danak.feature.settings.domain.usecase.ResetAssetsInfo
import org.calterio.danak.feature.settings.domain.usecase.UpdateUserProgress
import org.calterio.danak.feature.settings.domain.usecase.ValidateExplorerPassword
import org.calterio.danak.feature.settings.domain.usecase.ValidateProgressPassword
import org.meltelio.utils.ConfigManager

/**
 * Hilt supplies every constructor argument; the methods below only read from the SavedStateHandle
 * and never write to it.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val stateHandle: SavedStateHandle,
    private val getUnitDetail: GetUnitDetail,
    private val validateProgressPassword: ValidateProgressPassword,
    private val updateUserProgress: UpdateUserProgress,
    private val validateExplorerPassword: ValidateExplorerPassword,
    private val getUserProgressInActiveList: GetUserProgressInActiveList,
    private val resetAssetsInfo: ResetAssetsInfo,
    private val getDeviceInfo: GetDeviceInfo
) : ViewModel() {
    /**
     * Every outcome the screen can react to. The objects carry no data, while the data classes
     * carry a unit id, a page number, a string resource id for an error message, or the retrieved
     * progress.
     */
    sealed class SettingsUiEvents {
        object ReviewPasswordEntered : SettingsUiEvents()
        object ReturnFromReviewPasswordEntered : SettingsUiEvents()
        object ListManagementPasswordEntered : SettingsUiEvents()
        object UserManagementPasswordEntered : SettingsUiEvents()
        object ExitNightModePasswordEntered : SettingsUiEvents()
        data class StartUnitPasswordEntered(val unitId: String) : SettingsUiEvents()
        object StartUnitErrorUnitNotFound : SettingsUiEvents()
        object RefreshDatabaseEntered : SettingsUiEvents()
        object ReportPasswordEntered : SettingsUiEvents()

        /**
         * pageNumber is 1 when the explorer input gave no page; otherwise it is the page the
         * validator returned.
         */
        data class ExplorerPasswordEntered(val pageNumber: Int) : SettingsUiEvents()
        data class ExplorerError(@StringRes val errorMessageId: Int) : SettingsUiEvents()
        data class ProgressError(@StringRes val errorMessageId: Int) : SettingsUiEvents()
        data class UserProgressInActiveListRetrieved(val listProgress: ListProgress) :
            SettingsUiEvents()

        object ProgressUpdated : SettingsUiEvents()
        object AssetsPasswordEntered : SettingsUiEvents()

        object RightAdvancedSettingsAnswerEntered : SettingsUiEvents()
        object ErrorWrongAnswer : SettingsUiEvents()
    }


    /**
     * A Channel built with no capacity argument is a rendezvous channel, so each send suspends its
     * coroutine until the screen collects the event; receiveAsFlow hands each event to only one
     * collector and does not replay it.
     */
    private val _uiEvents = Channel<SettingsUiEvents>()
    val uiEvents = _uiEvents.receiveAsFlow()

    /**
     * Null until determineAdvancedSettingsQuestion runs, and the fallback in submitUserInput
     * dereferences it with !!.
     */
    private val _advancedSettingsQuestion = MutableStateFlow<AdvancedSettingsQuestion?>(null)
    val advancedSettingsQuestion = _advancedSettingsQuestion.asStateFlow()

    /**
     * Null before retrieveDeviceInfo runs and after it fails.
     */
    private val _deviceInfo = MutableStateFlow<DeviceInfo?>(null)
    val deviceInfo = _deviceInfo.asStateFlow()


    /**
     * Picks one entry at random on each call, so calling it again may change the question shown;
     * an empty array makes random() throw NoSuchElementException.
     */
    fun determineAdvancedSettingsQuestion(questions: Array<String>) {
        // Each entry has the form "question|answer1,answer2,..."
        questions.random().let {
            // Example: "Capital?|paris,rome" gives question "Capital?" and answers ["paris",
            // "rome"]. Without a "|", both substringBefore and substringAfter return the whole
            // entry, so the question doubles as the single answer. Answers are not trimmed, so a
            // space after a comma stays part of the next answer.
            val question = it.substringBefore("|")
            val answers = it.substringAfter("|").split(",")
            _advancedSettingsQuestion.value = AdvancedSettingsQuestion(question, answers)
        }
    }

    /**
     * Runs synchronously on the caller's thread, unlike the other methods, which launch
     * coroutines.
     */
    fun retrieveDeviceInfo() {
        getDeviceInfo().let {
            // States other than Succeed and Failed leave the previous value in place.
            if (it is GetDeviceInfo.State.Succeed)
                _deviceInfo.value = it.deviceInfo
            else if (it is GetDeviceInfo.State.Failed)
                _deviceInfo.value = null
        }
    }

    fun retrieveUserProgress() {
        // Session data is read before the coroutine launches, so a missing "sessionData" entry,
        // active user or active list throws here in the caller rather than inside viewModelScope.
        val sessionData: SessionData = stateHandle["sessionData"]!!
        val userId: Long = sessionData.activeUser!!.id
        val listId: Long = sessionData.activeList!!.id
        viewModelScope.launch {
            getUserProgressInActiveList(userId, listId).let {
                // Only success produces an event; any other result is dropped without telling the
                // screen.
                if (it is GetUserProgressInActiveList.State.Succeed) {
                    _uiEvents.send(
                        SettingsUiEvents.UserProgressInActiveListRetrieved(
                            it.progress
                        )
                    )
                }
            }
        }
    }

    /**
     * Rules are tried in the order below, and the first one that matches sends its event and
     * returns, so an input that fits two rules only triggers the earlier one. Each rule also needs
     * its key in availablePasswords; an input whose rule is not enabled falls through to the later
     * rules and finally to the question check.
     */
    fun submitUserInput(input: String) {
        // All state is read up front, so every call needs both keys present and an active user and
        // list, even for inputs such as "report" that use none of the ids.
        val availablePasswords = stateHandle.get<Array<String>>("availablePasswords")!!
        val sessionData: SessionData = stateHandle["sessionData"]!!
        val userId: Long = sessionData.activeUser!!.id
        val listId: Long = sessionData.activeList!!.id
        val unitCount: Int = sessionData.activeList!!.unitCountPerSession

        viewModelScope.launch {
            // The first five rules compare against values from ConfigManager: the configured value
            // itself must appear in availablePasswords, and the input must equal it exactly.
            if (availablePasswords.contains(ConfigManager.getInstance().reviewPassword) && input == ConfigManager.getInstance().reviewPassword) {
                _uiEvents.send(SettingsUiEvents.ReviewPasswordEntered)
                return@launch
            }
            if (availablePasswords.contains(ConfigManager.getInstance().returnFromReviewPassword) &&
                input == ConfigManager.getInstance().returnFromReviewPassword
            ) {
                _uiEvents.send(SettingsUiEvents.ReturnFromReviewPasswordEntered)
                return@launch
            }
            if (availablePasswords.contains(ConfigManager.getInstance().listManagementPassword) &&
                input == ConfigManager.getInstance().listManagementPassword
            ) {
                _uiEvents.send(SettingsUiEvents.ListManagementPasswordEntered)
                return@launch
            }
            if (availablePasswords.contains(ConfigManager.getInstance().userManagementPassword) &&
                input == ConfigManager.getInstance().userManagementPassword
            ) {
                _uiEvents.send(SettingsUiEvents.UserManagementPasswordEntered)
                return@launch
            }
            if (availablePasswords.contains(ConfigManager.getInstance().exitNightModePassword) &&
                input == ConfigManager.getInstance().exitNightModePassword
            ) {
                _uiEvents.send(SettingsUiEvents.ExitNightModePasswordEntered)
                return@launch
            }

            // For example, "@42" looks up unit "42" and, if found, sends
            // StartUnitPasswordEntered("42"); a failed lookup sends StartUnitErrorUnitNotFound,
            // and other results send nothing.
            if (availablePasswords.contains("startUnit") && input.startsWith("@")) {
                val unitId = input.substring(1)
                getUnitDetail(unitId).let {
                    if (it is GetUnitDetail.State.Succeed) {
                        _uiEvents.send(SettingsUiEvents.StartUnitPasswordEntered(unitId))
                    } else if (it is GetUnitDetail.State.Failed) {
                        _uiEvents.send(SettingsUiEvents.StartUnitErrorUnitNotFound)
                    }
                }
                return@launch
            }

            // Only the prefix is checked here. The rest of the input, the list id and the
            // per-session unit count go to ValidateExplorerPassword, whose page-number errors map
            // to the string resources below.
            if (availablePasswords.contains("explorer") && input.startsWith("explorer")) {
                validateExplorerPassword(input, listId, unitCount).let {
                    when (it) {
                        // A bare prefix with no page number opens page 1 rather than being treated
                        // as an error.
                        ValidateExplorerPassword.State.PageNumberIsEmpty -> {
                            _uiEvents.send(SettingsUiEvents.ExplorerPasswordEntered(1))
                        }
                        ValidateExplorerPassword.State.PageNumberIsLessThanOne -> {
                            _uiEvents.send(
                                SettingsUiEvents.ExplorerError(
                                    R.string.error_page_number_cannot_be_less_than_or_equal_to_zero
                                )
                            )
                        }
                        ValidateExplorerPassword.State.PageNumberIsMoreThanTotalPages -> {
                            _uiEvents.send(
                                SettingsUiEvents.ExplorerError(
                                    R.string.error_page_number_cannot_be_more_than_pages_count
                                )
                            )
                        }
                        ValidateExplorerPassword.State.PageNumberIsNotNumeric -> {
                            _uiEvents.send(
                                SettingsUiEvents.ExplorerError(
                                    R.string.error_page_number_must_be_numeric
                                )
                            )
                        }
                        is ValidateExplorerPassword.State.Succeed -> {
                            _uiEvents.send(SettingsUiEvents.ExplorerPasswordEntered(it.pageNumber))
                        }
                        is ValidateExplorerPassword.State.Failed -> {
                            _uiEvents.send(
                                SettingsUiEvents.ExplorerError(R.string.error_check_if_explorer_password_is_correct)
                            )
                        }
                        else -> {
                        }
                    }
                }
                return@launch
            }

            // The input must begin with this exact literal prefix. The full input goes to
            // ValidateProgressPassword together with the list id, and each rejection maps to its
            // own error string.
            if (availablePasswords.contains("progress") && input.startsWith("!TXcukA#")) {
                validateProgressPassword(input, listId).let {
                    when (it) {
                        ValidateProgressPassword.State.ProgressIsEmpty -> {
                            _uiEvents.send(
                                SettingsUiEvents.ProgressError(
                                    R.string.error_progress_cannot_be_empty
                                )
                            )
                        }
                        ValidateProgressPassword.State.ProgressIsNotNumeric -> {
                            _uiEvents.send(
                                SettingsUiEvents.ProgressError(
                                    R.string.error_progress_must_be_numeric
                                )
                            )
                        }
                        ValidateProgressPassword.State.ProgressIsLessThanZero -> {
                            _uiEvents.send(
                                SettingsUiEvents.ProgressError(
                                    R.string.error_progress_cannot_be_less_than_zero
                                )
                            )
                        }
                        ValidateProgressPassword.State.ProgressIsMoreThanListSize -> {
                            _uiEvents.send(
                                SettingsUiEvents.ProgressError(
                                    R.string.error_progress_cannot_be_more_than_list_size
                                )
                            )
                        }
                        is ValidateProgressPassword.State.Failed -> {
                            _uiEvents.send(
                                SettingsUiEvents.ProgressError(
                                    R.string.error_check_if_progress_password_is_correct
                                )
                            )
                        }
                        // The number is parsed out of the input only after the validator accepts
                        // it, and progress is written only then.
                        ValidateProgressPassword.State.Succeed -> {
                            // The progress value follows the 8-character prefix
                            val progress: Int = Integer.parseInt(input.substring(8))
                            // Success sends ProgressUpdated, a failed update reports
                            // error_update_user_progress, and any other state sends nothing.
                            updateUserProgress(progress, userId, listId).let {
                                if (it == UpdateUserProgress.State.Succeed) {
                                    _uiEvents.send(SettingsUiEvents.ProgressUpdated)
                                } else if (it is UpdateUserProgress.State.Failed) {
                                    _uiEvents.send(
                                        SettingsUiEvents.ProgressError(
                                            R.string.error_update_user_progress
                                        )
                                    )
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
                return@launch
            }

            // refreshDB, report and assets must match the input exactly, unlike the prefix rules
            // above.
            if (availablePasswords.contains("refreshDB") && input == "refreshDB") {
                _uiEvents.send(SettingsUiEvents.RefreshDatabaseEntered)
                return@launch
            }

            if (availablePasswords.contains("report") && input == "report") {
                _uiEvents.send(SettingsUiEvents.ReportPasswordEntered)
                return@launch
            }

            // The reset runs before any event is sent, so the screen learns of it only after it
            // finishes.
            if (availablePasswords.contains("assets") && input == "assets") {
                resetAssetsInfo().let {
                    // A failed reset reuses the ErrorWrongAnswer event that a wrong answer
                    // produces.
                    if (it is ResetAssetsInfo.State.Failed) {
                        _uiEvents.send(SettingsUiEvents.ErrorWrongAnswer)
                        return@launch
                    } else if (it == ResetAssetsInfo.State.Succeed) {
                        _uiEvents.send(SettingsUiEvents.AssetsPasswordEntered)
                    }
                }
                return@launch
            }

            // Reached only when no rule matched. The input is lowercased but the stored answers
            // are not, so a match needs answers written in lower case; for example, input "Paris"
            // matches an answer "paris" but not "Paris".
            if (_advancedSettingsQuestion.value!!.answers.contains(input.lowercase())) {
                _uiEvents.send(SettingsUiEvents.RightAdvancedSettingsAnswerEntered)
            } else {
                _uiEvents.send(SettingsUiEvents.ErrorWrongAnswer)
            }
        }
    }
}
