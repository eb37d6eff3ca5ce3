/*
 * Reads the repository's about-us flag and wraps it in a Resource. Any failure is logged and
 * becomes an Error with a localized message instead of being thrown.
 */
package org.calterio.danak.feature.about_us.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.R
import org.calterio.danak.core.Resource
import org.calterio.danak.core.StringResource
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.about_us.domain.repository.AboutUsRepository

class ShouldShowAboutUs @Inject constructor(
	private val logger: Logger,
	private val aboutUsRepository: AboutUsRepository
) {

	operator fun invoke(): Resource<Boolean?> {
		return try {
			Resource.Success(aboutUsRepository.shouldShowAboutUs)

		} catch (e: Exception) {
			// Rethrown so that coroutine cancellation still propagates rather than being logged
			// and reported as an error.
			if (e is CancellationException) throw e
			logger.reportError(
				e.localizedMessage ?: ShouldShowAboutUs::class.java.simpleName, e
			)
			Resource.Error(
				StringResource(R.string.error_check_should_show_about_us)
			)
		}
	}
}
