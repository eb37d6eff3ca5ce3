/*
 * Holds the state and one-shot results of the user screens. Form fields, the user list and the
 * recovery loading flag are MutableStateFlows, exposed read-only. Results go out through Channels
 * read with receiveAsFlow, so each event reaches only one collector. A successful save or recovery
 * calls retrieveUsers to reload the list, and resetForm clears all three form fields.
 */
package org.calterio.danak.feature.user_management.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.calterio.danak.R
import org.calterio.danak.feature.user_management.domain.model.User
import org.calterio.danak.feature.user_management.domain.model.UserWithActiveness
import org.calterio.danak.feature.user_management.domain.usecase.ChangeActiveUser
import org.calterio.danak.feature.user_management.domain.usecase.CheckDeviceRegistered
import org.calterio.danak.feature.user_management.domain.usecase.GetNonArchivedUsers
import org.calterio.danak.feature.user_management.domain.usecase.RecoverUser
import org.calterio.danak.feature.user_management.domain.usecase.RegisterDevice
import org.calterio.danak.feature.user_management.domain.usecase.SaveUser

/**
 * Shared by the user management screens (activity scope): the user list with the active user,
 * the add/edit form, the recovery form and the device registration. Internal, because two of its
 * use cases are.
 */
@HiltViewModel
internal class UserManagementViewModel @Inject constructor(
    private val getNonArchivedUsers: GetNonArchivedUsers,
    private val changeActiveUser: ChangeActiveUser,
    private val saveUser: SaveUser,
    private val checkDeviceRegistered: CheckDeviceRegistered,
    private val registerDevice: RegisterDevice,
    private val recoverUser: RecoverUser,
) : ViewModel() {

    /*
    * User list
    * */
    private val _users = MutableStateFlow<List<UserWithActiveness>>(emptyList())
    /**
     * Empty until the first Succeed from getNonArchivedUsers arrives.
     */
    val users = _users.asStateFlow()

    /**
     * Channel() has no buffer, so send suspends the sending coroutine until a collector takes the
     * event. The messageId values are string resource ids.
     */
    private val _userManagementUiEvents = Channel<UserManagementUiEvents>()
    val userManagementUiEvents = _userManagementUiEvents.receiveAsFlow()

    /**
     * Kept so that the next retrieveUsers can cancel this collection before starting another.
     */
    private var retrieveUsersJob: Job? = null

    /**
     * Reloads the non-archived users; a load still running is dropped.
     */
    fun retrieveUsers() {
        // Cancelling also drops a failure event that the old collection was still waiting to send.
        retrieveUsersJob?.cancel()
        // The collection lives in viewModelScope until it is cancelled, the flow completes or the
        // ViewModel is cleared.
        retrieveUsersJob = getNonArchivedUsers().onEach { state ->
            when (state) {
                // The list keeps what it showed while loading.
                GetNonArchivedUsers.State.Loading -> Unit
                is GetNonArchivedUsers.State.Succeed -> _users.value = state.users
                is GetNonArchivedUsers.State.Failed ->
                    _userManagementUiEvents.send(UserManagementUiEvents.Failed(R.string.error_get_all_users))
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Changes the active user. On success it updates the shown list in place instead of reloading
     * it.
     */
    fun onUserClick(userId: Long) {
        viewModelScope.launch {
            when (changeActiveUser(userId)) {
                ChangeActiveUser.State.Succeed -> {
                    // Every entry is recomputed, so only the clicked id stays active. For example,
                    // ids [1,2,3] with 1 active and userId 3 become false, false, true. An id
                    // missing from the list leaves none active.
                    _users.value = _users.value.map { it.copy(isActive = it.user.id == userId) }
                    _userManagementUiEvents.send(UserManagementUiEvents.ActiveUserChanged)
                }
                is ChangeActiveUser.State.Failed ->
                    _userManagementUiEvents.send(UserManagementUiEvents.Failed(R.string.error_change_active_user))
            }
        }
    }

    /**
     * Only this class can write it. It turns true when a check starts, whatever the check's
     * outcome.
     */
    var deviceRegistrationChecked = false
        private set

    /**
     * Asks the server whether this device is registered and registers it when it is not, under a
     * new identifier.
     */
    fun checkDeviceRegistration(androidId: String) {
        // Set before the coroutine starts, so the flag is already true while the request runs and
        // stays true if it fails.
        deviceRegistrationChecked = true
        viewModelScope.launch {
            val event = when (checkDeviceRegistered(androidId)) {
                is CheckDeviceRegistered.State.DeviceRegistered ->
                    UserManagementUiEvents.DeviceRegistered(R.string.device_registered)
                // Only this branch registers. The identifier is a fresh random UUID on each such
                // call and is not kept here.
                CheckDeviceRegistered.State.DeviceNotRegistered ->
                    when (registerDevice(UUID.randomUUID().toString(), androidId)) {
                        RegisterDevice.State.DeviceRegistered ->
                            UserManagementUiEvents.DeviceRegistered(R.string.device_registered)
                        is RegisterDevice.State.Error ->
                            UserManagementUiEvents.Failed(R.string.error_registering_device)
                    }
                is CheckDeviceRegistered.State.Error ->
                    UserManagementUiEvents.Failed(R.string.error_registering_device)
            }
            // One send for all outcomes. A device found registered and a device just registered
            // both give the same message.
            _userManagementUiEvents.send(event)
        }
    }

    /*
    * Add / edit form
    * */
    private val _formFirstName = MutableStateFlow("")
    /**
     * Typed as Flow, so screens can read the value but cannot set it. Input goes through
     * setFirstName.
     */
    val formFirstName: Flow<String> = _formFirstName.asStateFlow()

    private val _formLastName = MutableStateFlow("")
    val formLastName: Flow<String> = _formLastName.asStateFlow()

    /**
     * Both sources are StateFlows with initial values, so this first emits false. A blank name
     * such as "  " keeps it false.
     */
    val formSaveButtonEnable: Flow<Boolean> = combine(_formFirstName, _formLastName) { firstName, lastName ->
        firstName.isNotBlank() && lastName.isNotBlank()
    }

    /**
     * A separate channel, so the form screen collects only its own results.
     */
    private val _addEditUserUiEvents = Channel<AddEditUserUiEvents>()
    val addEditUserUiEvents = _addEditUserUiEvents.receiveAsFlow()

    /**
     * Stores the raw text. Trimming happens only in onSaveButtonClick.
     */
    fun setFirstName(firstName: String) {
        _formFirstName.value = firstName
    }

    fun setLastName(lastName: String) {
        _formLastName.value = lastName
    }

    /**
     * The user as the list shows it, or null when the list has no such user.
     */
    fun retrieveUserInfo(userId: Long): User? = _users.value.firstOrNull { it.user.id == userId }?.user

    /**
     * A null id adds a user (who becomes the active one), otherwise that user is renamed. Names
     * are trimmed; an empty one is refused.
     */
    fun onSaveButtonClick(userId: Long?) {
        // Read before launching, so edits made while saveUser runs do not change what is saved.
        // For example, " Ann " is saved as "Ann".
        val firstName = _formFirstName.value.trim()
        val lastName = _formLastName.value.trim()
        viewModelScope.launch {
            // The same check as the enabled flag. It is repeated because a click can arrive
            // whatever that flag says.
            if (firstName.isEmpty() || lastName.isEmpty()) {
                _addEditUserUiEvents.send(AddEditUserUiEvents.FailedSaveUser(R.string.error_save_user))
                return@launch
            }
            val event = when (val state = saveUser(userId, firstName, lastName)) {
                SaveUser.State.UserCreated -> AddEditUserUiEvents.SavedUserSuccessfully(R.string.user_created)
                SaveUser.State.UserUpdated -> AddEditUserUiEvents.SavedUserSuccessfully(R.string.user_updated)
                SaveUser.State.UserAlreadyExist -> AddEditUserUiEvents.FailedSaveUser(R.string.error_user_already_exist)
                is SaveUser.State.Failed -> AddEditUserUiEvents.FailedSaveUser(R.string.error_save_user)
            }
            // Only on success: the form is cleared and the list reloaded. After a failure the
            // typed names stay for another try.
            if (event is AddEditUserUiEvents.SavedUserSuccessfully) {
                resetForm()
                retrieveUsers()
            }
            // Sent after resetForm, so a screen reacting to the event already sees empty fields.
            _addEditUserUiEvents.send(event)
        }
    }

    /**
     * Clears the recovery phrase as well as the names.
     */
    fun resetForm() {
        _formFirstName.value = ""
        _formLastName.value = ""
        // This field is declared further down, but resetForm is not called during construction, so
        // it is always initialized here.
        _formRecoveryPhrase.value = ""
    }

    /*
    * Recovery form
    * */
    private val _formRecoveryPhrase = MutableStateFlow("")
    val formRecoveryPhrase: Flow<String> = _formRecoveryPhrase.asStateFlow()

    /**
     * True from the Loading state until recoverUser's next state.
     */
    private val _isRecoveryLoading = MutableStateFlow(false)
    val isRecoveryLoading: Flow<Boolean> = _isRecoveryLoading.asStateFlow()

    /**
     * Stays false while a recovery is loading, so the button cannot start a second one.
     */
    val formRecoverButtonEnable: Flow<Boolean> =
        combine(_formRecoveryPhrase, _isRecoveryLoading) { phrase, isLoading ->
            phrase.isNotBlank() && !isLoading
        }

    private val _recoveryUserUiEvents = Channel<RecoveryUserUiEvents>()
    val recoveryUserUiEvents = _recoveryUserUiEvents.receiveAsFlow()

    fun setRecoveryPhrase(recoveryPhrase: String) {
        _formRecoveryPhrase.value = recoveryPhrase
    }

    /**
     * Returns without doing anything if the trimmed phrase is empty or a recovery is already
     * loading.
     */
    fun onRecoverButtonClick(androidId: String) {
        val recoveryPhrase = _formRecoveryPhrase.value.trim()
        if (recoveryPhrase.isEmpty() || _isRecoveryLoading.value) return
        // This collection is not stored, so it cannot be cancelled. It runs in viewModelScope
        // until the flow completes.
        recoverUser(recoveryPhrase, androidId).onEach { state ->
            if (state == RecoverUser.State.Loading) {
                // Loading sends no event and only raises the flag.
                _isRecoveryLoading.value = true
                return@onEach
            }
            // Any state other than Loading ends the loading, including every failure.
            _isRecoveryLoading.value = false
            // UserRecovered and UserUpdated show the same message, and UserReplaced has its own.
            // Every state other than these and InvalidRecoveryPhrase gives the generic error.
            val event = when (state) {
                is RecoverUser.State.UserRecovered ->
                    RecoveryUserUiEvents.RecoveredUserSuccessfully(R.string.user_recovered, state.firstName, state.lastName)
                is RecoverUser.State.UserUpdated ->
                    RecoveryUserUiEvents.RecoveredUserSuccessfully(R.string.user_recovered, state.firstName, state.lastName)
                is RecoverUser.State.UserReplaced ->
                    RecoveryUserUiEvents.RecoveredUserSuccessfully(R.string.user_recovered_old_one_renamed, state.firstName, state.lastName)
                RecoverUser.State.InvalidRecoveryPhrase ->
                    RecoveryUserUiEvents.FailedRecoverUser(R.string.error_recovery_phrase_invalid)
                else -> RecoveryUserUiEvents.FailedRecoverUser(R.string.error_recovering_user)
            }
            // Only the phrase is cleared after a recovery. The name fields keep what they hold.
            if (event is RecoveryUserUiEvents.RecoveredUserSuccessfully) {
                _formRecoveryPhrase.value = ""
                retrieveUsers()
            }
            _recoveryUserUiEvents.send(event)
        }.launchIn(viewModelScope)
    }

    sealed class UserManagementUiEvents {
        object ActiveUserChanged : UserManagementUiEvents()
        data class DeviceRegistered(val messageId: Int) : UserManagementUiEvents()
        data class Failed(val messageId: Int) : UserManagementUiEvents()
    }

    sealed class AddEditUserUiEvents {
        data class FailedSaveUser(val messageId: Int) : AddEditUserUiEvents()
        data class SavedUserSuccessfully(val messageId: Int) : AddEditUserUiEvents()
    }

    sealed class RecoveryUserUiEvents {
        data class FailedRecoverUser(val messageId: Int) : RecoveryUserUiEvents()
        data class RecoveredUserSuccessfully(
            val messageId: Int,
            val userFirstName: String,
            val userLastName: String,
        ) : RecoveryUserUiEvents()
    }
}
