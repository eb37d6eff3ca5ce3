package org.calterio.danak

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import org.calterio.danak.core.logger.AppMetricaLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The hand-written Hilt pieces against the committed component: the application's injection, the
 * ViewModel keys of the key modules, and the start with AppMetrica's placeholder key.
 */
@RunWith(RobolectricTestRunner::class)
class HiltGraphTest {

    @Test
    fun workManagerBuildsWorkersWithTheInjectedHiltFactory() {
        val app = RuntimeEnvironment.getApplication() as DanakApplication
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)
    }

    /** A key without its provider, or a provider under another key, fails when the screen asks for its ViewModel. */
    @Test
    fun everyViewModelKeyNamesAViewModelTheComponentProvides() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val creator = EntryPointAccessors.fromActivity(
            activity, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint::class.java
        )
        val viewModelComponent = creator.viewModelComponentBuilder
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as HiltViewModelFactory.ViewModelFactoriesEntryPoint

        val keys = creator.viewModelKeys
        assertEquals(19, keys.size)
        assertEquals(keys, viewModelComponent.hiltViewModelMap.keys)
        for (key in keys) {
            assertTrue(key, ViewModel::class.java.isAssignableFrom(Class.forName(key)))
        }
    }

    @Test
    fun theAppStartsWithAnalyticsOffWhenAppMetricaRefusesTheKey() {
        RuntimeEnvironment.getApplication()
        assertFalse(AppMetricaLogger.activated)
        // Dropped, not thrown: the library refuses calls before activation.
        AppMetricaLogger().reportEvent("StartupFragment opened", mapOf("screen" to "StartupFragment"))
        AppMetricaLogger().reportError("no error", IllegalStateException())
        AppMetricaLogger().putEnvironmentValue("screen", "StartupFragment")
    }
}
