/*
 * Runs the recovery form, where a user types a recovery phrase to restore an account. Each edit
 * goes to a view model shared with the host activity. Four of that view model's flows (loading,
 * one-off events, the phrase text and the button-enabled flag) are collected while the view is at
 * least STARTED, and they drive the form. A click on the button sends the device's ANDROID_ID to
 * the view model. A failure event shows an error message, while a success event shows a toast and
 * navigates back up.
 */
package org.calterio.danak.feature.user_management.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.calterio.danak.R
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel
import org.calterio.danak.feature.user_management.presentation.UserManagementViewModel.RecoveryUserUiEvents

@AndroidEntryPoint
class RecoverUserFragment : Hilt_RecoverUserFragment() {

    /**
     * These lateinit views are assigned only in onViewCreated, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var formRecoveryPhrase: TextInputEditText
    internal lateinit var formError: MaterialTextView
    internal lateinit var formRecoverButton: MaterialButton

    /**
     * Scoped to this fragment, so each fragment instance gets its own telemetry view model.
     */
    private val telemetryViewModel: TelemetryViewModel by viewModels()

    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view and is
     * shared with any fragment of that activity that asks for it.
     */
    internal val viewModel: UserManagementViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_PAN pans the window to keep the focused field in view rather than resizing the
        // layout.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recover_user, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reports this fragment's simple class name every time it resumes, not just the first
        // time.
        telemetryViewModel.reportScreenResume(this::class.java.simpleName)
    }

    /**
     * Silences the lint warning for reading Settings.Secure.ANDROID_ID in the click listener
     * below.
     */
    @SuppressLint("HardwareIds")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        formError = view.findViewById(R.id.form_error)
        formRecoveryPhrase = view.findViewById(R.id.et_recovery_phrase)
        formRecoverButton = view.findViewById(R.id.form_recover)

        /*
        * Configure interaction between user input and viewModel
        * */
        formRecoveryPhrase.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                /*no-op*/
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                /*no-op*/
            }

            override fun afterTextChanged(s: Editable?) {
                // Sends the whole text, not the change. The setText call in the phrase collector
                // also fires this watcher, so the view model receives back the value it just
                // emitted.
                viewModel.setRecoveryPhrase(s.toString())
            }
        })

        /*
        * Set observers to fill form using flows
        * */
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view drops below STARTED and relaunched when it
            // returns, so no view is touched while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.isRecoveryLoading.collectLatest { isRecoveryLoading ->
                        if (isRecoveryLoading) {
                            // Hides the error but keeps its space. The not-loading branch leaves
                            // the error's visibility alone, so a failure message shown afterwards
                            // stays on screen.
                            formError.isInvisible = true
                            formRecoveryPhrase.isEnabled = false
                            formRecoverButton.setText(R.string.recovering)
                        } else {
                            formRecoveryPhrase.isEnabled = true
                            formRecoverButton.setText(R.string.recover)
                        }
                    }
                }
                launch {
                    // The message resource id comes with each event, and on success the first and
                    // last name fill that string's format arguments.
                    viewModel.recoveryUserUiEvents.collectLatest { formRecoverUserUiEvents ->
                        when (formRecoverUserUiEvents) {
                            is RecoveryUserUiEvents.FailedRecoverUser -> {
                                formError.text = getString(formRecoverUserUiEvents.messageId)
                                formError.isVisible = true
                            }

                            is RecoveryUserUiEvents.RecoveredUserSuccessfully -> {
                                formError.isInvisible = true
                                Toast.makeText(
                                    requireContext(),
                                    getString(
                                        formRecoverUserUiEvents.messageId,
                                        formRecoverUserUiEvents.userFirstName,
                                        formRecoverUserUiEvents.userLastName,
                                    ),
                                    Toast.LENGTH_LONG
                                ).show()

                                findNavController().navigateUp()
                            }
                        }
                    }
                }
                launch {
                    viewModel.formRecoveryPhrase.collectLatest { formRecoveryPhrase ->
                        val cursorOffset =
                            if (this@RecoverUserFragment.formRecoveryPhrase.text.toString().length > formRecoveryPhrase.length) {
                                formRecoveryPhrase.length
                            } else {
                                this@RecoverUserFragment.formRecoveryPhrase.selectionEnd
                            }
                        this@RecoverUserFragment.formRecoveryPhrase.setText(formRecoveryPhrase)
                        this@RecoverUserFragment.formRecoveryPhrase.setSelection(cursorOffset)
                    }
                }
                launch {
                    // The button's enabled state is taken entirely from the view model, and
                    // nothing else in this fragment sets it.
                    viewModel.formRecoverButtonEnable.collectLatest { formRecoverButtonEnable ->
                        formRecoverButton.isEnabled = formRecoverButtonEnable
                    }
                }
            }
        }

        /*
        * Set listeners to change viewModel state
        * */
        formRecoverButton.setOnClickListener {
            // Reads the device's ANDROID_ID on each click and passes it with the recovery request.
            viewModel.onRecoverButtonClick(
                Settings.Secure.getString(
                    requireContext().contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            )
        }

        // Runs on every view creation, after the watcher, the observers and the click listener are
        // in place.
        viewModel.resetForm()
    }
}
