package org.calterio.danak.feature.user_management

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import org.calterio.danak.R
import org.calterio.danak.core.SessionData
import org.calterio.danak.feature.user_management.presentation.AddUserFragment
import org.calterio.danak.feature.user_management.presentation.AddUserFragment_GeneratedInjector
import org.calterio.danak.feature.user_management.presentation.EditUserFragment
import org.calterio.danak.feature.user_management.presentation.EditUserFragment_GeneratedInjector
import org.calterio.danak.feature.user_management.presentation.RecoverUserFragment
import org.calterio.danak.feature.user_management.presentation.RecoverUserFragment_GeneratedInjector
import org.calterio.danak.feature.user_management.presentation.UserManagementFragment
import org.calterio.danak.feature.user_management.presentation.UserManagementFragmentArgs
import org.calterio.danak.feature.user_management.presentation.UserManagementFragment_GeneratedInjector

/**
 * Test host in place of MainActivity and the app's Hilt component (which does not compile yet):
 * the app's nav graph in a NavHostFragment, opened at userManagementFragment as the global action
 * does, and a small component that gives the fragments' Hilt_ bases what the generated one gives
 * them (no members to inject, view models by class name from [HostComponent.viewModels]).
 */
class UserManagementHost : AppCompatActivity(), GeneratedComponentManager<Any> {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.nav_host_fragment })
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.nav_host_fragment, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph)
        graph.setStartDestination(R.id.userManagementFragment)
        host.navController.setGraph(graph, UserManagementFragmentArgs(sessionData).toBundle())
    }

    override fun generatedComponent(): Any = HostComponent

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    companion object {
        var sessionData = SessionData()
    }
}

/** Application of the tests, so that Hilt's fragment flag lookup finds a component. */
class HostApplication : Application(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = HostComponent
}

object HostComponent : GeneratedComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint {

    /** View model makers by class name, set by the test. */
    var viewModels: Map<String, (SavedStateHandle) -> ViewModel> = emptyMap()

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModels.keys, ViewModelCBuilder())

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
        override fun build(): FragmentComponent = FragmentC
    }

    /** The generated component injects nothing into these fragments either. */
    private object FragmentC : FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        UserManagementFragment_GeneratedInjector, AddUserFragment_GeneratedInjector,
        EditUserFragment_GeneratedInjector, RecoverUserFragment_GeneratedInjector {
        override fun getHiltInternalFactoryFactory() = HostComponent.getHiltInternalFactoryFactory()
        override fun injectUserManagementFragment(userManagementFragment: UserManagementFragment) = Unit
        override fun injectAddUserFragment(addUserFragment: AddUserFragment) = Unit
        override fun injectEditUserFragment(editUserFragment: EditUserFragment) = Unit
        override fun injectRecoverUserFragment(recoverUserFragment: RecoverUserFragment) = Unit
    }

    private class ViewModelCBuilder : ViewModelComponentBuilder {
        private var handle = SavedStateHandle()
        override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = ViewModelC(handle)
    }

    private class ViewModelC(private val handle: SavedStateHandle) : ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
            viewModels.mapValues { (_, make) -> Provider { make(handle) } }
    }
}
