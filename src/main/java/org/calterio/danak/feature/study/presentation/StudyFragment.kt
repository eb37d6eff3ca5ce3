/*
 * Hosts an injected OpenGL surface with the study menu drawn on it, and turns events from the
 * study, night-time and battery view models into menu actions or navigation. On each view creation
 * the shared GL view is moved into this fragment's frame. The controller, GL view, suspend lock
 * and broadcast receivers are paused and resumed together with the fragment. The controller's
 * prepare listener opens the menu, and its section-start listener starts the study; StudyViewModel
 * then emits events that prepare and launch units and finally lead to review. Each unit's result
 * comes back as a fragment result and is submitted either as plain progress or as a diagnostics
 * activity.
 */
package org.calterio.danak.feature.study.presentation

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.calterio.danak.R
import org.calterio.danak.core.unit.OpenType
import org.calterio.danak.feature.battery.presentation.BatteryViewModel
import org.calterio.danak.feature.night.presentation.NightViewModel
import org.calterio.danak.feature.study.presentation.StudyViewModel.UiEvents
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel
import org.calterio.danak.util.navigateSafely
import org.meltelio.controller.OBMainViewController
import org.meltelio.onecourse.menu.StudyMenu
import org.meltelio.onecourse.unit.oc_diagnostics.OC_DiagnosticsQuestion
import org.meltelio.opengl.OBGLView
import org.meltelio.utils.ConfigManager

@AndroidEntryPoint
class StudyFragment : Hilt_StudyFragment() {

    @Inject
    lateinit var mainViewController: OBMainViewController

    @Inject
    lateinit var suspendLock: ReentrantLock

    @Inject
    lateinit var glSurfaceView: OBGLView

    /**
     * Activity-scoped, so this fragment and other fragments in the activity share the night state
     * and its time receiver; the battery model below is scoped the same way.
     */
    private val nightViewModel by activityViewModels<NightViewModel>()

    private val batteryViewModel by activityViewModels<BatteryViewModel>()

    private val telemetryViewModel by viewModels<TelemetryViewModel>()

    private val viewModel by viewModels<StudyViewModel>()

    private val args by navArgs<StudyFragmentArgs>()

    /**
     * Created once per fragment instance, so it outlives view recreation, unlike the views built
     * in onCreateView.
     */
    private val menu = StudyMenu()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        OBMainViewController.setInstance(mainViewController)
        val view = inflater.inflate(R.layout.fragment_surface, container, false)
        (glSurfaceView.parent as ViewGroup?)?.removeView(glSurfaceView)
        view.findViewById<FrameLayout>(R.id.frame_surface_view).addView(glSurfaceView)
        return view
    }

    override fun onPause() {
        super.onPause()
        mainViewController.onPause()
        glSurfaceView.onPause()
        // ReentrantLock counts holds, so each pause adds one hold that needs one matching unlock.
        suspendLock.lock()
        // unregisterReceiver throws for a receiver that is not registered; registration happens in
        // onResume, which always runs before onPause, so the calls stay paired.
        requireActivity().unregisterReceiver(nightViewModel.timeReceiver)
        requireActivity().unregisterReceiver(batteryViewModel.batteryReceiver)
    }

    override fun onResume() {
        super.onResume()
        telemetryViewModel.reportScreenResume(javaClass.simpleName)
        mainViewController.onResume()
        glSurfaceView.onResume()
        // unlock throws IllegalMonitorStateException when the current thread holds no lock, as on
        // the first resume with no earlier pause; it is caught so resume continues.
        try {
            suspendLock.unlock()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // ACTION_TIME_TICK arrives once a minute and only reaches receivers registered at runtime,
        // which is why it is registered here rather than in a manifest.
        requireActivity().registerReceiver(
            nightViewModel.timeReceiver,
            IntentFilter(Intent.ACTION_TIME_TICK)
        )
        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state as soon
        // as it is registered.
        requireActivity().registerReceiver(
            batteryViewModel.batteryReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to the fragment's destruction, not its view's, matching the controller's lifetime
        // as a field.
        mainViewController.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        with(view.findViewById<MaterialButton>(R.id.btn_settings)) {
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true
            // activeUser!! throws if the session has no active user.
            with(args.sessionData.activeUser!!) {
                text = getString(R.string.user_name, firstName, lastName)
            }
            setOnClickListener {

                // The four configured passwords are passed followed by three fixed strings.
                findNavController().navigateSafely(
                    StudyFragmentDirections.actionGlobalSettingsFragment(
                        sessionData = args.sessionData,
                        availablePasswords = arrayOf(
                            ConfigManager.getInstance().reviewPassword,
                            ConfigManager.getInstance().exitNightModePassword,
                            ConfigManager.getInstance().listManagementPassword,
                            ConfigManager.getInstance().userManagementPassword,
                            "startUnit",
                            "explorer",
                            "progress"
                        )
                    )
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is at least STARTED; they are cancelled on stop
            // and relaunched on restart, so no navigation is attempted while stopped. The three
            // child launches collect concurrently.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    nightViewModel.uiEvents.collectLatest { event ->
                        when (event) {
                            // Only the night-time event is acted on; other night events are
                            // ignored.
                            NightViewModel.UiEvents.ItIsNightTime -> {
                                findNavController().navigateSafely(
                                    StudyFragmentDirections.actionGlobalNightFragment(args.sessionData)
                                )
                            }
                            else -> {}
                        }
                    }
                }

                launch {
                    batteryViewModel.uiEvents.collectLatest { event ->
                        when (event) {
                            // A very low battery sends the user to the battery screen; other
                            // battery events are ignored.
                            BatteryViewModel.UiEvents.BatteryLevelIsVeryLow -> {
                                findNavController().navigateSafely(
                                    StudyFragmentDirections.actionGlobalBatteryFragment(args.sessionData)
                                )
                            }
                            else -> {}
                        }
                    }
                }

                launch {
                    viewModel.uiEvents.collectLatest { event ->
                        when (event) {
                            is UiEvents.StudyStarted -> {
                                menu.resetStarBar(event.currentSessionUnitsCount)
                                // With an empty color list the bar is only reset to the unit count
                                // and is not shown by this call.
                                if (event.starColors.isNotEmpty()) {
                                    menu.setStarBarColors(event.starColors)
                                    menu.showStarBar()
                                }
                            }

                            is UiEvents.ErrorStartingStudy -> {}

                            is UiEvents.StudyCompleted -> {
                                // Finishing the study opens review with the presenter enabled.
                                findNavController().navigateSafely(
                                    StudyFragmentDirections.actionStudyFragmentToReviewFragment(
                                        sessionData = args.sessionData,
                                        withPresenter = true
                                    )
                                )
                            }

                            is UiEvents.ReadyForStudyUnit -> {
                                // Night time is checked again before every unit, so a session that
                                // runs into the night goes to the night screen instead of
                                // preparing the next unit.
                                if (!nightViewModel.isNightTime()) {
                                    // For example, index 3 and count 10 put 3 and 10 around the
                                    // fixed word in the bottom-right label.
                                    menu.setBottomRightLabel("${event.currentStudyUnitIndex} از ${event.sessionUnitsCount}")
                                    viewModel.prepareStudyUnit()
                                } else {
                                    findNavController().navigateSafely(
                                        StudyFragmentDirections.actionGlobalNightFragment(args.sessionData)
                                    )
                                }
                            }

                            is UiEvents.ErrorPreparingNextStudyUnit -> {}

                            is UiEvents.FirstUnitOfTheDayForUserWithExperience -> {
                                // Each day-position event plays a different menu prompt for its
                                // unit icon; the third unit for a new user animates the icon with
                                // false, and later units animate it with true.
                                menu.sayGreetingAndDay(event.unitIcon)
                            }

                            is UiEvents.FirstUnitOfTheDayForUserWithoutExperience -> {
                                menu.sayIntroduction(event.unitIcon)
                            }

                            is UiEvents.SecondUnitOfTheDayForUserWithoutExperience -> {
                                menu.sayNowTouchThisBigButton(event.unitIcon)
                            }

                            is UiEvents.ThirdUnitOfTheDayForUserWithoutExperience -> {
                                menu.animateBigIcon(event.unitIcon, false)
                                menu.sayLetsSeeWhatsNext()
                            }

                            is UiEvents.FourthUnitOfTheDayForUserWithoutExperience -> {
                                menu.animateBigIcon(event.unitIcon, true)
                                menu.sayYouKnowWhatToDo()
                            }

                            is UiEvents.OtherUnitsOfTheDay -> {
                                menu.animateBigIcon(event.unitIcon, true)
                                menu.sayTouchTheBigButton()
                            }

                            is UiEvents.ReadyForStartUnit -> {

                                val requestKey = "unit_request_key"

                                // A result stored under this key is delivered to a newly set
                                // listener once the fragment is started, so clearing it stops an
                                // earlier unit's result from being submitted again.
                                clearFragmentResult(requestKey)

                                clearFragmentResultListener(requestKey)

                                // Registered before navigating to the unit, so the listener is in
                                // place when the unit fragment sets its result.
                                setFragmentResultListener(requestKey) { _, bundle ->
                                    val unitCompleted = bundle.getBoolean("unitCompleted", false)

                                    // A missing flag defaults to false, so results without
                                    // unitCompleted set to true submit nothing.
                                    if (!unitCompleted) {
                                        return@setFragmentResultListener
                                    }

                                    val totalQuestions = bundle.getInt("totalQuestionsCount", -1)

                                    val wrongAnswers = bundle.getInt("wrongAnswersCount", -1)

                                    val questions =
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            bundle.getParcelableArrayList(
                                                "questions",
                                                OC_DiagnosticsQuestion::class.java
                                            )

                                        } else {
                                            bundle.getParcelableArrayList("questions")
                                        }

                                    // The -1 defaults mark missing counts. For example, a
                                    // completed result carrying counts 10 and 2 but no questions
                                    // list falls back to plain progress submission.
                                    if (totalQuestions == -1 || wrongAnswers == -1 || questions == null) {
                                        viewModel.submitUserProgress()
                                    } else {
                                        // May be null when the key is absent; it is passed on
                                        // unchanged.
                                        val remedialUnits = bundle.getStringArrayList("remedialUnits")
                                        viewModel.submitDiagnosticsActivity(
                                            totalQuestionsCount = totalQuestions,
                                            wrongAnswersCount = wrongAnswers,
                                            askedQuestions = questions,
                                            remedialUnits = remedialUnits
                                        )
                                    }
                                }

                                findNavController().navigateSafely(
                                    StudyFragmentDirections.actionGlobalUnitFragment(
                                        event.unitId,
                                        args.sessionData,
                                        OpenType.STUDY,
                                        false,
                                        event.starColor
                                    )
                                )
                            }

                            is UiEvents.ErrorSubmittingUserProgress -> {

                            }

                            is UiEvents.StudyUnitCompleted -> {
                                with(ConfigManager.getInstance()) {
                                    // Called for the menu before the star animation, using
                                    // event.starIndex and event.starColor.
                                    updateConfigPaths("menu", true, "fa")
                                }
                                menu.animateStarToPosition(event.starIndex, event.starColor)
                            }
                        }
                    }
                }
            }
        }

        mainViewController.setOnPrepareListener {
            // activeList!! throws if the session has no active list.
            menu.open(
                0,
                "presenterName=${args.sessionData.activeList!!.presenterName}"
            )
            with(args.sessionData.activeUser!!) {
                mainViewController.setBottomLeftLabel("$firstName $lastName")
                // The name is set on the bottom-left label but hidden right away.
                mainViewController.setBottomLeftLabelVisibility(false)
            }
        }

        mainViewController.setOnSectionStartListener {
            // The icon click handler is installed before startStudy is called, so the icon already
            // responds once the study begins.
            menu.setOnBigIconClickListener {
                viewModel.onUnitIconClick()
            }
            viewModel.startStudy()
        }
    }
}
