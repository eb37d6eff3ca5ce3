/*
 * Shows the users in a list and opens the add, edit or recover screens from it. The view model is
 * scoped to the activity, so this screen and the add-user screen share one instance and its users
 * and events. In onViewCreated, collectors for the user list and the one-off events are launched
 * first, the click handlers are wired next, and the users are loaded last. Picking a user goes
 * through the view model, which answers with an event rather than by navigating directly.
 */
package org.calterio.danak.feature.user_management.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.calterio.danak.R
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel
import org.calterio.danak.feature.user_management.presentation.UserManagementViewModel.UserManagementUiEvents
import org.calterio.danak.feature.user_management.presentation.adapter.UserListAdapter
import org.calterio.danak.util.navigateSafely

@AndroidEntryPoint
class UserManagementFragment : Hilt_UserManagementFragment() {
    /**
     * The session data comes from the navigation arguments; only its active user is read here, to
     * decide whether the back button shows.
     */
    private val args: UserManagementFragmentArgs by navArgs()
    private val viewModel: UserManagementViewModel by activityViewModels()
    private val telemetryViewModel: TelemetryViewModel by viewModels()

    /**
     * The device registration is checked once per visit, not each time the list comes back from
     * the add, edit or recover screens; a view model made anew after the process ended checks it.
     */
    @SuppressLint("HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A first creation always checks. A re-creation with saved state checks only when the flag
        // is still false. For example, after a rotation that follows a finished check, the state
        // is non-null and the flag is true, so the check is skipped.
        if (savedInstanceState == null || !viewModel.deviceRegistrationChecked) {
            viewModel.checkDeviceRegistration(
                Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_user_management, container, false)
    }

    override fun onResume() {
        super.onResume()
        telemetryViewModel.reportScreenResume(javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new adapter is made for each view; the diff callback lets submitList update only the
        // rows that changed.
        val usersAdapter = UserListAdapter(UserListAdapter.DiffCallback())
        // Init UI elements
        val backButton = view.findViewById<AppCompatImageButton>(R.id.back_button)
        val userList = view.findViewById<RecyclerView>(R.id.user_list)
        val addUserButton = view.findViewById<MaterialButton>(R.id.add_user)
        val recoverUserButton = view.findViewById<MaterialButton>(R.id.recover_user)

        // State collectors
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors stop when the view drops below STARTED and start again when it
            // returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops a list that is still being handled once a newer one
                    // arrives.
                    viewModel.users.collectLatest { usersAdapter.submitList(it) }
                }
                launch {
                    viewModel.userManagementUiEvents.collectLatest { event ->
                        when (event) {
                            // Back to the start, which reads the session again with the new user.
                            UserManagementUiEvents.ActiveUserChanged ->
                                findNavController().popBackStack(R.id.startupFragment, false)

                            is UserManagementUiEvents.DeviceRegistered ->
                                Toast.makeText(requireContext(), getString(event.messageId), Toast.LENGTH_LONG).show()

                            is UserManagementUiEvents.Failed ->
                                Toast.makeText(requireContext(), getString(event.messageId), Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }

        // Without an active user there is nothing to go back to.
        backButton.visibility =
            if (args.sessionData.activeUser != null) View.VISIBLE else View.INVISIBLE
        backButton.setOnClickListener {
            telemetryViewModel.reportBackButtonClick(javaClass.simpleName)
            findNavController().navigateUp()
        }

        userList.adapter = usersAdapter
        // The position indexes the adapter's current list, so the id comes from the list that is
        // on screen.
        usersAdapter.setOnItemClickListener { position ->
            viewModel.onUserClick(usersAdapter.currentList[position].user.id)
        }
        // The edit screen gets the id of the chosen user as its argument.
        usersAdapter.setOnEditUserClickListener { position ->
            findNavController().navigateSafely(
                UserManagementFragmentDirections.actionUserManagementFragmentToEditUserFragment(
                    usersAdapter.currentList[position].user.id
                )
            )
        }
        addUserButton.setOnClickListener {
            findNavController().navigateSafely(
                UserManagementFragmentDirections.actionUserManagementFragmentToAddUserFragment()
            )
        }
        recoverUserButton.setOnClickListener {
            findNavController().navigateSafely(
                UserManagementFragmentDirections.actionUserManagementFragmentToRecoverUserFragment()
            )
        }

        // This runs each time the view is created, including on return from the add, edit or
        // recover screens, so the list is loaded again.
        viewModel.retrieveUsers()
    }
}
