package com.valnotix.wiw

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.localapi.LocalApiServer
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.valnotix.wiw.bus.SharedEventFlow
import kotlinx.coroutines.job
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Instant

/**
 * Test helper: the app's own [CynoVioApplication] pointed at the local API server the way the environment chooser does
 * it, and the main looper driven while the app's background work talks to the server.
 */
object AppJourney {

    /** One server for the whole test JVM (it binds a fixed port); each test class gets a fresh seed through [reset]. */
    val server: LocalApiServer by lazy { LocalApiServer.start() }

    val app: CynoVioApplication get() = RuntimeEnvironment.getApplication() as CynoVioApplication

    fun useLocalServer() {
        // Android installs the manifest's content providers at process start; Robolectric leaves that to the test.
        if (FirebaseApp.getApps(app).isEmpty()) Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        server.reset()
        app.setCurrentEnvironment(APIEnvironment.findEnvironmentByName("Local"))
        // Material shows one snackbar at a time for the whole process. Robolectric keeps its manager, and the screens of
        // the test before, but drops their looper messages, so a snackbar left from that test could hold the queue; a
        // phone would have destroyed those screens. Each test starts with a new manager.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until [done] holds, while background threads answer. */
    fun waitUntil(timeoutMs: Long = 60_000, done: () -> Boolean) {
        // Robolectric's clock stands in for System.currentTimeMillis; the wait is measured in real time.
        val end = Instant.now().plusMillis(timeoutMs)
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(Instant.now().isBefore(end)) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Like [waitUntil], but moves the main looper's clock on while it waits, so delayed posts and layout passes run. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * Runs the main looper until no event sent on the app's event bus is still waiting to be emitted; the bus buffers what
     * it was sent, and its main-thread collectors take it as the looper runs.
     */
    fun deliverSentEvents() = waitUntil { SharedEventFlow.scope.coroutineContext.job.children.none() }

    /** Waits for the next activity the app starts and returns its intent. */
    fun nextStarted(): Intent {
        var next: Intent? = null
        waitUntil { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    /** Starts the activity an intent names, the way the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T {
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
