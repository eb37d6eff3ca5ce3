/*
 * Binds the Logger interface to AppMetricaLogger with singleton scope, so every class that injects
 * Logger receives one shared AppMetricaLogger.
 */
package org.calterio.danak.core.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.calterio.danak.core.logger.AppMetricaLogger
import org.calterio.danak.core.logger.Logger

@Module
@InstallIn(SingletonComponent::class)
abstract class LoggerModule {
    
    @Binds
    @Singleton
    abstract fun bindLogger(
        appMetricaLogger: AppMetricaLogger
    ): Logger
}
