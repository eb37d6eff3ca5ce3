/*
 * Turns a battery percentage into a State using the BatteryRepository's two threshold checks. With
 * LocalBatteryRepository's levels, 5 gives VeryLow, 15 gives Low and 25 gives Enough. Any error
 * other than cancellation is logged and returned as Failed instead of thrown.
 */
package org.calterio.danak.feature.battery.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.battery.domain.repository.BatteryRepository

class GetBatteryStatus @Inject constructor(
	private val logger: Logger,
	private val batteryRepository: BatteryRepository,
) {
	sealed class State {
		object Enough : State()

		object Low : State()

		object VeryLow : State()

		data class Failed(val throwable: Throwable) : State()
	}

	/**
	 * Very low is checked first; a level that is neither very low nor enough is Low.
	 */
	operator fun invoke(batteryLevel: Int): State =
		try {
			when {
				batteryRepository.isBatteryLevelVeryLow(batteryLevel) -> State.VeryLow
				batteryRepository.isBatteryLevelEnough(batteryLevel) -> State.Enough
				else -> State.Low
			}
		} catch (e: Exception) {
			// Cancellation has to keep propagating, so it is rethrown rather than wrapped.
			if (e is CancellationException) throw e

			logger.reportError(
				e.localizedMessage ?: GetBatteryStatus::class.java.simpleName,
				e,
			)
			State.Failed(e)
		}
}
