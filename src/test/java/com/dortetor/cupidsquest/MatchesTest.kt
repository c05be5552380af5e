package com.dortetor.cupidsquest

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import stubserver.StubServers
import java.net.HttpURLConnection
import java.net.URL

/** J22-J28 on MatchesActivity: welcome, the cards, like, dislike, the full card, a report, the match screen. */
class MatchesTest : JobTest() {
    private fun startMatches() {
        signInAsJames()
        walk("tap NEXT\nwait 3")
    }

    @Test
    fun welcomeThenCardsOfTheWomenTheServerSuggests() {
        signInAsJames()
        assertShows("That's it!")
        assertShows("James")
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).spokenTextList.any { it.contains("Welcome back") })
        walk("tap NEXT\nwait 3")
        assertShows("Anna")
        assertShows("3 km away")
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
        assertEquals("[]", api("GET", "user/matches", "seed-token-james").substringAfter("\"matches\":").substringBefore(","))
    }

    @Test
    fun mutualLikeIsAMatchThatLeadsToTheMainScreen() {
        api("POST", "like", "seed-token-anna", """{"otherUser":"u-james"}""")
        startMatches()
        walk("swipe right\nwait 2")
        assertShows("Congratulations")
        assertShows("Anna")
        assertTrue(StubServers.pushes().any { it["to"] == "seed-fcm-anna" })
        var key: String? = null
        FirebaseDatabase.getInstance().getReference("users/seed-token-james/conversations/seed-token-anna")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) { key = snapshot.getValue(String::class.java) }
                override fun onCancelled(error: DatabaseError) {}
            })
        walk("tap Let the quest begin\nwait 3")
        assertNotNull(key)
        assertShows("stack: MainActivity")
    }

    @Test
    fun cardOpensInFullAndAReportReachesTheServer() {
        startMatches()
        walk("tap Profile picture")
        assertShows("Coffee, long walks and old films.")
        walk("tap #1\ntap Report\ntap Promoting violence\ntap Fake profile or spam\ntype Copied photos\ntap Submit\nwait 2")
        val report = StubServers.reports().single()
        assertEquals(4, report["reportid"])
        assertEquals("Copied photos", report["description"])
        assertEquals("p-u-anna", report["reportedUser"])
    }

    /** A call to the stub REST server as another app (a seed user's phone) would make it. */
    private fun api(method: String, path: String, token: String, body: String? = null): String {
        val c = URL("http://127.0.0.1:${Integer.getInteger("stub.http.port", 8089)}/api/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("token", token)
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.bufferedReader().readText()
    }
}
