package org.calterio.danak.feature.about_us.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.calterio.danak.R
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel

@AndroidEntryPoint
class AboutUsFragment : Hilt_AboutUsFragment() {

    private val viewModel: AboutUsViewModel by viewModels()

    private val telemetryViewModel: TelemetryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_about_us, container, false)
    }

    override fun onResume() {
        super.onResume()
        telemetryViewModel.reportScreenResume(AboutUsFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collectLatest { event ->
                    when (event) {
                        // About-us is now disabled, so startup decides the next screen again.
                        AboutUsViewModel.UiEvents.TimerFinished ->
                            findNavController().popBackStack(R.id.startupFragment, false)
                    }
                }
            }
        }

        // The view model outlives a recreated view, and its timer with it; one timer is enough.
        // A view model made anew after the process ended starts its own.
        if (!viewModel.timerStarted) {
            viewModel.startTimer()
        }
    }
}
