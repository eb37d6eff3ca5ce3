/*
 * Shows a list of media files from the view model and lets the user copy each one to the download
 * directory, delete it, share it or play it in an inline VideoView. onViewCreated starts
 * coroutines on the view lifecycle that collect the file list, error messages and copy events
 * while the view is at least STARTED. A copy request stores the chosen file in tempFile, so the
 * permission callback and the failure dialog can retry the same file, and the Copied event clears
 * it. Copy events drive the progress bar, the permission request, a success toast or the retry
 * dialog.
 */
package org.calterio.danak.feature.media_management.presentation

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.calterio.danak.R
import org.calterio.danak.feature.media_management.domin.usecase.FileState
import org.calterio.danak.feature.media_management.presentation.adapter.MediaListAdapter

@AndroidEntryPoint
class MediaManagerFragment : Hilt_MediaManagerFragment() {

    private var adapter: MediaListAdapter? = null
    private val viewModel: MediaManagerViewModel by viewModels()
    /**
     * Holds the file of the most recent copy request and stays set until a Copied event, so a
     * permission grant or a retry from the failure dialog reuses it. It is null when no copy is
     * pending.
     */
    var tempFile: File? = null
    private val args by navArgs<MediaManagerFragmentArgs>()

    // Retries the pending copy once every requested permission has been granted
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (result.values.any { accepted -> !accepted }) {
                // A single refused permission shows this toast and skips the copy. An empty result
                // has no refusal, so it goes on to the retry.
                Toast.makeText(
                    requireContext(),
                    getString(R.string.permissions_needed),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                tempFile?.let {
                    viewModel.copyFileToDownloadDirectory(it)
                }
            }
        }


    /**
     * Requests both storage permissions in one prompt. The answer arrives in
     * requestPermissionLauncher, which retries the copy of tempFile when every permission is
     * granted. This runs when the view model reports FileState.PermissionDenied.
     */
    private fun askUserPermission() {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        requestPermissionLauncher.launch(permissions)
    }


    private fun displayEmptyList(emptyListTxt: TextView) {
        // Clears the adapter so rows from an earlier, non-empty list disappear. While the adapter
        // is still null, nothing is cleared and only the text is shown.
        adapter?.submitList(emptyList())
        emptyListTxt.visibility = View.VISIBLE

    }

    /**
     * The file is passed in when the dialog is built. Yes re-runs the copy on that file, and when
     * the file is null Yes only closes the dialog.
     */
    private fun failureCopyDialog(tempFile: File?) {
        val alert = AlertDialog.Builder(requireContext())
        alert.setTitle(R.string.dialog_failed_copy_Title)
        alert.setMessage(R.string.dialog_copy_try_again)

        alert.setPositiveButton(R.string.yes) { dialog, _ ->
            tempFile?.let {
                viewModel.copyFileToDownloadDirectory(it)
            }
            dialog.dismiss()
        }
        alert.setNegativeButton(R.string.dialog_time_negative) { dialog, _ ->
            dialog.dismiss()
        }
        alert.show()
    }


    private fun setUpRecyclerView(
        list: List<File>,
        mediaManagerRecyclerView: RecyclerView,
        videoView: VideoView
    ) {
        // Builds a new adapter on every non-empty list, with four callbacks that each receive a
        // File: copy, delete, share and play, in constructor order.
        adapter = MediaListAdapter(
            { file ->
                tempFile = file
                // tempFile is set before the copy starts, so a later PermissionDenied or failure
                // event can retry this same file.
                viewModel.copyFileToDownloadDirectory(file)
            },
            { file ->
                viewModel.deleteFile(file)
            },
            { file ->
                shareFile(file)
            },
            { file ->
                setupPlayer(file, videoView)
            }
        )
        mediaManagerRecyclerView.adapter = adapter
        mediaManagerRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter?.submitList(list)
    }


    /**
     * Shows the player and starts playback from a file URI. The back button stops playback and
     * hides the player again.
     */
    private fun setupPlayer(file: File, videoView: VideoView) {
        videoView.visibility = View.VISIBLE
        videoView.setVideoURI(Uri.fromFile(file))
        videoView.start()
    }

    private fun shareFile(file: File) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "video/*"
        // FileProvider turns the file into a content URI that the receiving app can read. The
        // authority must match a provider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        val videoUri = FileProvider.getUriForFile(
            requireContext(), "org.kcis.savadd.child_fa.provider", file
        )
        intent.putExtra(Intent.EXTRA_STREAM, videoUri)
        startActivity(Intent.createChooser(intent, "share file with"))
    }

    private fun shouldDisplayProgressBar(progressBar: ProgressBar, shouldDisplay: Boolean) {
        progressBar.visibility = if (shouldDisplay) View.VISIBLE else View.GONE

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_media_manager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mediaManagerRecyclerView = view.findViewById<RecyclerView>(R.id.media_manager_rv)
        val emptyListTxt = view.findViewById<TextView>(R.id.empty_list_txt)
        val backButton = view.findViewById<AppCompatImageButton>(R.id.back_button)
        val progressBar = view.findViewById<ProgressBar>(R.id.media_manager_progressBar)
        val videoView = view.findViewById<VideoView>(R.id.VideoView)
        // Back first closes an open player. Only when the player is hidden does it pop the
        // navigation stack.
        backButton.setOnClickListener {
            if (videoView.visibility == View.VISIBLE) {
                videoView.stopPlayback()
                videoView.visibility = View.GONE
            } else {
                findNavController().popBackStack()
            }
        }

        // repeatOnLifecycle cancels these collectors when the view drops below STARTED and
        // restarts them on return, so views are not touched while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops handling of an older list when a newer one arrives. An
                    // empty list shows the empty text, and any other list builds a fresh adapter.
                    viewModel.mediaList.collectLatest {
                        if (it.isEmpty()) {
                            displayEmptyList(emptyListTxt)
                        } else {
                            setUpRecyclerView(it, mediaManagerRecyclerView, videoView)
                        }
                    }
                }


                launch {
                    viewModel.error.collectLatest { error ->
                        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Loading shows the progress bar, and every other event hides it. Any event
                    // other than PermissionDenied, Copied and Loading counts as a failed copy and
                    // opens the retry dialog with the current tempFile.
                    viewModel.events.collectLatest { event ->
                        when (event) {
                            FileState.PermissionDenied -> {
                                shouldDisplayProgressBar(progressBar, false)
                                askUserPermission()
                            }

                            FileState.Copied -> {
                                shouldDisplayProgressBar(progressBar, false)
                                Toast.makeText(
                                    requireContext(),
                                    R.string.dialog_success_copy_Title,
                                    Toast.LENGTH_SHORT
                                ).show()
                                // With tempFile cleared, a later permission grant or failure
                                // dialog has no file to retry.
                                tempFile = null
                            }

                            FileState.Loading -> {
                                shouldDisplayProgressBar(progressBar, true)
                            }

                            else -> {
                                shouldDisplayProgressBar(progressBar, false)
                                failureCopyDialog(tempFile)
                            }
                        }

                    }
                }
            }
        }

    }
}
