/*
 * Screen with a two-field form that adds a user. Each edit goes through a text watcher into the
 * activity-scoped UserManagementViewModel. The view model's name flows are collected back into the
 * fields, its enable flow drives the save button, and its events show an error or, on success, a
 * toast and a step back. onViewCreated binds the views and starts every collector before it resets
 * the form.
 */
package org.calterio.danak.feature.user_management.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.calterio.danak.R
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel

@AndroidEntryPoint
class AddUserFragment : Hilt_AddUserFragment() {
    /**
     * Bound in onViewCreated; reading any of these four earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var formError : MaterialTextView
    lateinit var formFirstName : TextInputEditText
    lateinit var formLastName : TextInputEditText
    lateinit var formSaveButton : MaterialButton

    /**
     * Form state is scoped to the activity, so it outlives this fragment; it is cleared when the
     * view is created.
     */
    private val viewModel by activityViewModels<UserManagementViewModel>()
    /**
     * Scoped to this fragment, unlike the form state, and used only to report screen resumes.
     */
    private val telemetryViewModel by viewModels<TelemetryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pans the window so the focused field stays above the keyboard instead of resizing the
        // layout. The mode is set on the activity's window, so it outlasts this fragment.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_user, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reports the runtime class's simple name, "AddUserFragment", on every resume, including
        // returns from other screens.
        this.javaClass.simpleName.let { telemetryViewModel.reportScreenResume(it) }
    }

    @SuppressLint("HardwareIds")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        formError = view.findViewById(R.id.form_error)
        formFirstName = view.findViewById(R.id.et_first_name)
        formLastName = view.findViewById(R.id.et_last_name)
        formSaveButton = view.findViewById(R.id.form_save)

        // Sends the whole field text to the view model after each change; setText in the
        // collectors below also fires it.
        formFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun afterTextChanged(p0: Editable?) {
                viewModel.setFirstName(p0.toString())
            }
        })

        formLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun afterTextChanged(p0: Editable?) {
                viewModel.setLastName(p0.toString())
            }
        })

        // repeatOnLifecycle cancels the collectors when the view drops below STARTED and
        // relaunches them when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collectLatest suspends for as
                // long as its flow runs, so one sequence would never reach the later collectors.
                launch {
                    viewModel.addEditUserUiEvents.collectLatest { event ->
                        if (event is UserManagementViewModel.AddEditUserUiEvents.FailedSaveUser) {
                            // A failed save shows the event's string resource and leaves the
                            // fields as they are; other event types are ignored.
                            formError.text =
                                getString(event.messageId)
                            formError.visibility = View.VISIBLE
                        } else if (event is UserManagementViewModel.AddEditUserUiEvents.SavedUserSuccessfully) {
                            // INVISIBLE hides the error but keeps its space in the layout.
                            formError.visibility = View.INVISIBLE
                            Toast.makeText(
                                requireContext(),
                                getString(event.messageId),
                                Toast.LENGTH_LONG
                            ).show()
                            this@AddUserFragment.findNavController().navigateUp()
                        }
                    }
                }

                launch {
                    viewModel.formFirstName.collectLatest {
                        // Keep the cursor position, clamped when the new text is shorter
                        val n = formFirstName.text.toString()
                        // Example: with the cursor at 4 in "Anna" and the new value "Ann", 4 > 3
                        // puts the cursor at 3.
                        var index = formFirstName.selectionEnd
                        if ( n.length > it.length) {
                            index = it.length
                        }
                        formFirstName.setText(it)
                        formFirstName.setSelection(index)
                    }
                }

                launch {
                    viewModel.formLastName.collectLatest {
                        // Keep the cursor position, clamped when the new text is shorter
                        val n = formLastName.text.toString()
                        // Example: with the cursor at 2 in "Li" and the new value "Lin", the
                        // length is not shorter, so the cursor stays at 2.
                        var index = formLastName.selectionEnd
                        if ( n.length > it.length) {
                            index = it.length
                        }
                        formLastName.setText(it)
                        formLastName.setSelection(index)
                    }
                }

                launch {
                    viewModel.formSaveButtonEnable.collectLatest {
                        // Only the view model decides when saving is allowed; the button has no
                        // check of its own.
                        formSaveButton.isEnabled = it
                    }
                }
            }
        }

        formSaveButton.setOnClickListener {
            // No id: the form adds a user, who becomes the active one.
            viewModel.onSaveButtonClick(null)
        }

        // Runs after the observers are launched, so the cleared form is shown once collection
        // starts.
        viewModel.resetForm()
    }
}
