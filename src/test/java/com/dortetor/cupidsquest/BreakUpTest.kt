/*
 * Drives a break-up through the app's UI and checks three effects: the breakupStatus flag on the
 * match the server returns, the newest push to the partner's FCM token, and the one WorkManager
 * job tagged BREAK_UP_WORK. One test starts a break-up, restarts the app and cancels it. One makes
 * the job due early and checks that both conversation links are gone. One sends the partner's
 * pushes itself and watches the warning come and go.
 */
package com.dortetor.cupidsquest

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.messaging.FirebaseMessaging
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.StubServers

/** J48 starting a break-up, J49 cancelling it, J50 the check at each start, J51 the worker, J52 the partner's push. */
class BreakUpTest : MainJobTest() {
    /**
     * single() throws unless exactly one job carries the tag, so callers must have started a
     * break-up first; get() blocks until WorkManager answers.
     */
    private fun work() = WorkManager.getInstance(context).getWorkInfosByTag("BREAK_UP_WORK").get().single().state
    /**
     * Reads breakupStatus from the data of the newest push to the partner's token; the tests
     * compare it with the strings "true" and "false".
     */
    private fun pushedBreakUp() = (StubServers.pushes().last { it["to"] == "seed-fcm-anna" }["data"] as Map<*, *>)["breakupStatus"]

    @Test
    fun startedBreakUpCountsDownAndCanBeCancelled() {
        enterMainAsJames()
        walk("tap Break Up\ntap Yes it is\nwait 2")
        assertShows("Cancel Break in 47:")
        assertEquals(true, api("GET", "user/my-match", "seed-token-anna")["breakupStatus"].asBoolean)
        assertEquals("true", pushedBreakUp())
        assertEquals(WorkInfo.State.ENQUEUED, work())

        restart()  // a pending break-up keeps the main screen and its countdown
        walk("wait 5")
        assertShows("stack: MainActivity")
        walk("tap Cancel Break\ntap GO AHEAD\nwait 2")
        assertShows("You have successfully cancelled break up")
        assertEquals(false, api("GET", "user/my-match", "seed-token-anna")["breakupStatus"].asBoolean)
        assertEquals("false", pushedBreakUp())
        assertEquals(WorkInfo.State.CANCELLED, work())
    }

    @Test
    fun whenTheBreakUpIsDueTheWorkerDropsTheConversationAndTheNextStartGoesToMatches() {
        enterMainAsJames()
        assertEquals(String::class.java, conversation().javaClass)
        walk("tap Break Up\ntap Yes it is\nwait 2")
        // 49 hours pass: on the server, and for the device's WorkManager, whose work is now due
        StubServers.advanceClock(Duration.ofHours(49).toMillis())
        val workManager = WorkManager.getInstance(context) as WorkManagerImpl
        val id = workManager.getWorkInfosByTag("BREAK_UP_WORK").get().single().id.toString()
        // The database writes run off the test thread, and get() waits for them to finish before
        // polling starts.
        Executors.newSingleThreadExecutor().submit {
            workManager.workDatabase.workSpecDao().setLastEnqueuedTime(id, System.currentTimeMillis() - Duration.ofHours(49).toMillis())
            workManager.rescheduleEligibleWork()
        }.get()
        // Polls up to 50 times, 100 ms apart (about five seconds), idling the paused main looper
        // each round so posted work runs.
        repeat(50) { if (work() != WorkInfo.State.SUCCEEDED) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(WorkInfo.State.SUCCEEDED, work())
        assertNull(tree("users/seed-token-james/conversations/seed-token-anna"))
        assertNull(tree("users/seed-token-anna/conversations/seed-token-james"))

        // Once the break-up has been carried out, the next start opens MatchesActivity instead of
        // the main screen.
        restart()
        walk("wait 5")
        assertShows("[activity com.dortetor.cupidsquest.screens.matches.MatchesActivity]")
    }

    @Test
    fun partnersBreakUpPushShowsTheWarningUntilCancelled() {
        enterMainAsJames()
        // Anna's phone starts and then cancels a break-up, pushing each to James's phone as the app does
        fun annaPushes(status: Boolean) = api("POST", "fcm/send", body = """{"to":"${FirebaseMessaging.tokenOf(context)}",
            "notification":{"title":"Breakup","body":"Your Partner Anna"},"data":{"title":"Breakup","breakupStatus":$status}}""")
        api("POST", "breakup", "seed-token-anna")
        annaPushes(true)
        walk("wait 1\nwait 1")
        assertShows("Your partner initiated break up")
        api("DELETE", "breakup", "seed-token-anna")
        annaPushes(false)
        walk("wait 1\nwait 1")
        assertFalse(screen().contains("Your partner initiated break up"))
    }
}
