package com.dortetor.cupidsquest

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.StubServers

/** J48 starting a break-up, J49 cancelling it, J50 the check at each start, J51 the worker, J52 the partner's push. */
class BreakUpTest : MainJobTest() {
    private fun work() = WorkManager.getInstance(context).getWorkInfosByTag("BREAK_UP_WORK").get().single().state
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
        StubServers.advanceClock(Duration.ofHours(49).toMillis())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(49))
        repeat(50) { if (work() != WorkInfo.State.SUCCEEDED) Thread.sleep(100) }
        assertEquals(WorkInfo.State.SUCCEEDED, work())
        assertNull(tree("users/seed-token-james/conversations/seed-token-anna"))
        assertNull(tree("users/seed-token-anna/conversations/seed-token-james"))

        restart()
        walk("wait 5")
        assertShows("stack: MatchesActivity")
    }

    @Test
    fun partnersBreakUpPushShowsTheWarning() {
        enterMainAsJames()
        api("POST", "breakup", "seed-token-anna")
        // Anna's phone pushes to James's phone, as the app does
        api("POST", "fcm/send", body = """{"to":"${FirebaseMessaging.tokenOf(context)}",
            "notification":{"title":"Breakup Initiated","body":"Your Partner Anna has initiated a break up with you"},
            "data":{"title":"Breakup Initiated","breakupStatus":true}}""")
        walk("wait 1\nwait 1")
        assertShows("Your partner initiated break up")
    }
}
