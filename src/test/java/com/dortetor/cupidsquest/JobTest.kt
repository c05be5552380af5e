package com.dortetor.cupidsquest

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubserver.StubServers

/**
 * Base of the job tests: each test walks a job from the start (SplashActivity) through the host, as a
 * person would, against stub servers fresh from their seed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xhdpi", shadows = [HostGeocoder::class])
@LooperMode(LooperMode.Mode.PAUSED)
abstract class JobTest {
    private var host = AppLauncher()

    @Before
    fun freshWorld() {
        StubServers.stop()
        StubServers.start()
        FirebaseAuth.getInstance().signOut()
        FirebaseDatabase.getInstance().getReference("/").removeValue()
    }

    @After
    fun closeApp() = host.close()

    /** The app is closed and started again from its launcher; what it stored stays. */
    protected fun restart() {
        host.close()
        host = AppLauncher()
    }

    /** James, a user of the stub server whose Facebook account is the Facebook stand-in's, signs in. */
    protected fun signInAsJames() = walk("wait 5\ntap #4\ntap facebook\nwait 3")

    /** Runs the steps (one a line); returns the transcript. The first call starts the app. */
    protected fun walk(steps: String): String = host.walk(steps.trimIndent())

    /** The screen now (the last screen of the transcript of a `show`). */
    protected fun screen(): String = walk("show").substringAfterLast("┌─ screen")

    protected fun assertShows(text: String, transcript: String = screen()) =
        assertTrue("expected \"$text\" in:\n$transcript", transcript.contains(text))
}
