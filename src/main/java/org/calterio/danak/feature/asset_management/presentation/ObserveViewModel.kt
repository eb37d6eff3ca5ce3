/*
 * Drives the asset management screen from its view model. One coroutine in the given scope draws
 * each emitted state into version text, progress bars and status labels. A second coroutine starts
 * the install and update check. The drawing coroutine reads viewModel.state with collectLatest, so
 * a newer state replaces one still being drawn, and it leaves the screen by navigation once a
 * state reports allDone.
 */
package org.calterio.danak.feature.asset_management.presentation

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.calterio.danak.R

fun AssetManagementFragment.observeViewModel(scope: CoroutineScope) {
        scope.launch {
            viewModel.state.collectLatest {
                logger.debug { "Got state = $it" }
                // Both versions come from the view model rather than the state, so this label only
                // refreshes when some state is emitted.
                assetVersionsView.text = getString(
                    R.string.assets_installation_versions,
                    viewModel.downloadVersion.version,
                    viewModel.currentVersion.value.version
                )

                globalInstallProgress.progress = it.allProgress.percent
                assetDownloadProgressView.progress = it.downloadProgress.percent
                assetInstallProgressView.progress = it.installProgress.percent
                assetSellInstallProgressView.progress = it.allProgress.percent

                // A non-null operationDescription is used as a string resource id with the percent
                // appended, so percent 40 gives the description text plus " 40%". Otherwise the
                // generic progress template formats the percent.
                assetDownloadStateView.text = if (it.downloadProgress.operationDescription != null) {
                    getString(it.downloadProgress.operationDescription!!).plus(" ${it.downloadProgress.percent}%")
                } else {
                    getString(
                        R.string.assets_operation_progress, it.downloadProgress.percent
                    )
                }

                assetInstallStateView.text = if (it.installProgress.operationDescription != null) {
                    getString(it.installProgress.operationDescription!!).plus(" ${it.installProgress.percent}%")
                } else {
                    getString(R.string.assets_operation_progress, it.installProgress.percent)
                }

                assetSellInstallStateView.text = if (it.downloadProgress.operationDescription != null) {
                    getString(it.downloadProgress.operationDescription!!).plus(" ${it.allProgress.percent}%")
                } else {
                    getString(R.string.assets_operation_progress, it.allProgress.percent)
                }

                assetDownloadSize.text = (it.downloadProgress.countDownloadedSize + "/" + it.downloadProgress.totalDownloadSize)

                if (it.allDone) {
                    findNavController().run {
                        navigate(R.id.action_assetManagementFragment_to_mainNavGraph)
                    }
                    logger.debug("Install model done")
                }
            }
        }
        // Runs alongside the collector in the same scope, and its progress reaches the screen only
        // through the state flow.
        scope.launch {
            viewModel.startInstallAndCheckUpdates()
        }
    }
