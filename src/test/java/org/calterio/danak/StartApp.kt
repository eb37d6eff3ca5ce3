package org.calterio.danak

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import org.calterio.danak.stubs.server.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the program as the launcher would, under Robolectric: DanakApplication (made by
 * Robolectric from the manifest), then MainActivity from the launcher intent, through the app's
 * own Hilt component. Prints the screen the start chain opens: the navigation destination and
 * the ids of the views shown on it. The backend stand-in runs in this process meanwhile, and the
 * app's server setting points at it.
 *
 *   mvn -B -ntp -pl app -am test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private var server: BackendServer? = null

    @Before
    fun startServer() {
        val data = listOf(File("../stubs/data/server"), File("stubs/data/server")).first { it.isDirectory }
        val server = BackendServer.start(0, data).also { this.server = it }
        val credentials = java.util.Properties().apply {
            File(data, "server.properties").reader().use { load(it) }
        }
        val setting = File.createTempFile("server", ".properties")
        setting.deleteOnExit()
        setting.writeText(
            "server=${server.baseUrl()}\n" +
                "username=${credentials.getProperty("username")}\n" +
                "password=${credentials.getProperty("password")}\n"
        )
        System.setProperty("danak.server.properties", setting.path)
    }

    @After
    fun stopServer() {
        server?.stop()
        System.clearProperty("danak.server.properties")
    }

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        assumeTrue(
            "DanakApplication is left out of this build (app/build-excludes.txt)",
            context.javaClass.name == "org.calterio.danak.DanakApplication"
        )
        // The person at the tablet accepts the permission dialog of the first start.
        val requested = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(context).grantPermissions(*requested!!)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(context, MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = host.navController
        val start = navController.graph.startDestinationId

        // The start checks run on the main looper and on background threads: idle until the
        // start destination has handed over to the screen they chose, for at most 20 s.
        val deadline = System.currentTimeMillis() + 20_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (navController.currentDestination?.id != start) break
            Thread.sleep(50)
        } while (System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idle()

        val destination = navController.currentDestination!!
        val name = activity.resources.getResourceEntryName(destination.id)
        val fragment = host.childFragmentManager.primaryNavigationFragment
        val label = destination.label?.let { " \"$it\"" } ?: ""
        println("Screen: $name$label (${(destination as? FragmentNavigator.Destination)?.className})")
        println("Views shown: ${fragment?.view?.let { shownIds(it) }}")

        // An empty install has no assets: the start checks open asset installation.
        assertEquals("assetManagementFragment", name)
    }

    private fun shownIds(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = if (view.id != View.NO_ID) listOf(view.resources.getResourceEntryName(view.id)) else emptyList()
        val children = (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).flatMap { shownIds(group.getChildAt(it)) }
        } ?: emptyList()
        return own + children
    }
}
