/*
 * Tests the matches screen for James against the stub server's seeded users: which cards appear,
 * how like and dislike by tap or swipe move to the next card, and what a mutual like or a report
 * leaves on the server. Most tests start from startMatches, which signs in and leaves the welcome
 * screen with the cards loaded.
 */
package com.dortetor.cupidsquest

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServers

/** J22-J28 on MatchesActivity: welcome, the cards, like, dislike, the full card, a report, the match screen. */
class MatchesTest : JobTest() {
    private fun startMatches() {
        signInAsJames()
        walk("tap NEXT\nwait 3")
    }

    @Test
    fun welcomeThenCardsOfTheWomenTheServerSuggests() {
        // signInAsJames returns the walked output, so the spoken greeting is checked there rather
        // than on the current screen.
        assertShows("speaks: \"Hey James! Welcome back", signInAsJames())
        assertShows("That's it!")
        assertShows("James")
        walk("tap NEXT\nwait 3")
        assertShows("Anna")
        assertShows("3 km away")
        // Only the people in the server's suggestions become cards, so the seeded Liam never
        // shows.
        assertFalse(screen().contains("Liam"))
    }

    @Test
    fun likeAndDislikeMoveOnUntilNoOneIsLeft() {
        startMatches()
        walk("tap #4\nwait 1")            // the heart
        assertShows("Priya")
        walk("swipe left\nwait 1")
        assertShows("Olivia")
        walk("tap #3\nwait 1")            // the cross
        assertShows("There is no one in your area")
        // The heart was tapped on Anna's card, so Anna liking James now gets a match.
        assertTrue(ServerChecks.post("like", "seed-token-anna", LIKES_JAMES).get("match").asBoolean)
        assertShows("the app has closed", walk("back"))   // back leaves the cards
    }

    @Test
    fun mutualLikeIsAMatchThatLeadsToTheMainScreen() {
        ServerChecks.post("like", "seed-token-anna", LIKES_JAMES)
        startMatches()
        walk("swipe right\nwait 2")
        assertShows("Congratulations")
        assertShows("Anna")
        assertTrue(StubServers.pushes().any { it["to"] == "seed-fcm-anna" })
        // The lambda advances app time so the main looper can deliver the database read.
        assertNotNull(ServerChecks.chatValue("users/seed-token-james/conversations/seed-token-anna") { walk("wait 1") })
        walk("tap Let the quest begin\nwait 3")
        assertShows("stack: MainActivity")
    }

    @Test
    fun cardOpensInFullAndAReportReachesTheServer() {
        startMatches()
        walk("tap Profile picture")
        assertShows("Coffee, long walks and old films.")
        walk("tap #6\nwait 1")                       // the cross under the photos
        assertShows("Priya")
        walk("tap Report\ntap Promoting violence\ntap Fake profile or spam\ntype Copied photos\ntap Submit\nwait 2")
        // single() also requires that exactly one report reached the server. The report names
        // Priya, whose card came up after the cross.
        val report = StubServers.reports().single()
        assertEquals(4, report["reportid"])
        assertEquals("Copied photos", report["description"])
        assertEquals("p-u-priya", report["reportedUser"])
    }

    private companion object {
        const val LIKES_JAMES = """{"otherUser":"u-james"}"""
    }
}
