/*
 * Tests the sign-up questionnaire that a new Google user goes through. toPlace and placeToSummary
 * are walk scripts split at the city step, so one test can stop there, restart and resume. The
 * tests then check what the spoken assistant said, the server account, the stored photos and the
 * chat database, using ServerChecks. The second test stops and starts the stub servers to make the
 * upload and then the sign-up fail.
 */
package com.dortetor.cupidsquest

import android.content.Context
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.StubServers

/** J9-J21: a new (Google) user walks the questionnaire's steps, uploads photos and signs up. */
class QuestionnaireTest : JobTest() {
    /**
     * Signs in with Google and enters Ada, Woman and 5 March 1995, then stops on the city step.
     */
    private val toPlace = """
        wait 5
        tap #4
        tap gmail
        wait 2
        type Ada
        tap NEXT
        tap Woman
        tap NEXT
        tap Select date
        type 1995-03-05
        tap OK
        tap NEXT"""
    /**
     * Among other answers, the age start typed as 24.6 reaches the server as 25 in "25-40", and
     * Man is saved as gender 1.
     */
    private val placeToSummary = """
        type Lon
        wait 2
        tap London
        tap NEXT
        wait 2
        tap Music
        tap Art
        tap NEXT
        tap NEXT
        tap Man
        tap NEXT
        tap Range start
        type 24.6
        tap Range end
        type 40
        tap NEXT
        tap #1
        type 135
        tap NEXT
        tap NEXT"""
    /**
     * One phrase per step; only containment in the spoken lines is checked, not their order.
     */
    private val prompts = listOf("Please enter your name", "choose your gender", "enter your date of birth",
        "your city of location", "choose some of your interests", "what kind of partner you are looking for",
        "your interested gender", "set the age range", "set the distance", "You are almost there",
        "short summary that describes you", "let's add some good photos of you")

    /**
     * The !! fails the test when no Firebase user is signed in.
     */
    private fun uid() = FirebaseAuth.getInstance().currentUser!!.uid

    @Test
    fun newUserAnswersEveryStepUploadsPhotosInTheirOrderAndSignsUp() {
        // Four taken photos and one picked make five, so the sixth "tap Photo" at the end of the
        // walk must be refused with "Max 5 images".
        val photos = "tap Photo\ntap Take a Photo\n".repeat(4) + "tap Photo\ntap Select from Storage\nwait 1\n"
        val walked = walk(toPlace + placeToSummary + "\ntype Loves maps and old films.\ntap NEXT\n" + photos + "tap Photo")
        // Only "speaks:" lines count, so a prompt that is shown but never spoken fails.
        val said = walked.lines().filter { it.startsWith("│ speaks:") }.joinToString("\n")
        prompts.forEach { assertTrue("spoken: $it", said.contains(it)) }
        // Only the output of the final Photo tap is searched, so the toast must come from the
        // sixth attempt.
        assertShows("toast: \"Max 5 images\"", walked.substringAfterLast("> tap Photo"))
        // the picked photo dragged to the front, then the second (the first taken) deleted
        walk("drag #10 to #2\ntap #5\ntap NEXT\ntap Continue\nwait 5\nwait 5")
        // Five photos less the deleted one leave four. The picked photo was dragged to the front,
        // so the first URL, after its "_", starts with "picked_".
        assertShows("stack: MatchesActivity")
        assertShows("Ada")

        val account = ServerChecks.account(uid())
        val detail = account.getAsJsonObject("userDetail")
        // The date picked as 1995-03-05 is saved as day/month/year, "05/03/1995", and Woman as
        // gender 2.
        assertEquals(listOf("Ada", "Loves maps and old films.", "05/03/1995", "London"),
            listOf("displayName", "about", "dateOfBirth", "location").map { detail[it].asString })
        assertEquals(2, detail["gender"].asInt)
        val wanted = account.getAsJsonObject("partnerPreference")
        assertEquals(listOf("25-40", "250", "1"), listOf("age", "distance", "gender").map { wanted[it].asString })
        val images = account.getAsJsonArray("images").map { it.asJsonObject["url"].asString }
        assertEquals(4, images.size)
        assertTrue(images[0].substringAfter('_').startsWith("picked_"))
        images.forEach { assertTrue("stored: $it", ServerChecks.stored(it)) }
        val token = account.getAsJsonObject("user")["token"].asString
        // The chat database keys the name by the token from the server's account, not by the
        // Firebase uid.
        assertEquals("Ada", ServerChecks.chatValue("users/$token/credentials/name") { walk("show") })
    }

    @Test
    fun eachStepHoldsBackAMistakeAndAFailedSignUpLeavesPhotosThatCanBeDeleted() {
        walk("wait 5\ntap #4\ntap gmail\nwait 2\ntap NEXT")
        assertShows("Let's start with the basics")                       // no name
        // A 2015 birth date is not offered at all, so a user under 18 cannot get past this step.
        assertShows("!! the picker does not offer 2015-01-01",           // under 18
            walk("type Ada\ntap NEXT\ntap Man\ntap NEXT\ntap Select date\ntype 2015-01-01"))
        walk("type 1990-07-01\ntap OK\ntap NEXT\ntype Oxf\nwait 2\ntap Oxford\ntap NEXT\nwait 2\ntap NEXT")
        assertShows("Select your interests")                             // no interest
        walk("tap Gaming\ntap NEXT\ntap NEXT\ntap Woman\ntap NEXT\ntap NEXT\ntap NEXT\ntap NEXT")
        assertShows("Maximum of 0 character", walk("type " + "x".repeat(300)))   // 250 at most
        // The first NEXT passes the summary step; the second tries to leave the photo step with no
        // photo.
        assertShows("toast: \"Please select atleast one image to continue\"", walk("tap NEXT\ntap NEXT"))

        walk("tap Photo\ntap Select from Storage\nwait 1")
        StubServers.stop()
        assertShows("toast: \"Upload failed\"", walk("tap NEXT\ntap Continue\nwait 5"))
        StubServers.start()
        val name = HostGallery.dir(ApplicationProvider.getApplicationContext()).list()!!.single()
        // A different object is put under the bare file name. Reading it back unchanged shows the
        // app uploads under its own key, which is found by its "_" + name ending.
        ServerChecks.store(name, "another user's photo of that name")
        // Signing up the same uid from elsewhere first makes the app's own sign-up fail after its
        // photo upload has succeeded.
        ServerChecks.post("user/signup", "", """{"uid":"${uid()}","displayName":"Ada on another phone"}""")
        assertShows("toast: \"Sign up failed\"", walk("tap NEXT\ntap Continue\nwait 5"))
        assertEquals("another user's photo of that name", ServerChecks.text(name))
        val key = ServerChecks.keys().single { it.endsWith("_$name") }
        assertTrue(ServerChecks.stored(key))
        // Delete removes the upload that was left behind when the sign-up failed.
        walk("tap Delete\nwait 2")
        assertFalse(ServerChecks.stored(key))
    }

    @Test
    fun userWhoStoppedResumesThereAndTakesTheCityFromTheLocation() {
        walk(toPlace)
        restart()
        walk("wait 5")
        assertShows("stack: QuestionnaireActivity")
        assertShows("Where did you primarily live ?")
        val location = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(LocationManager::class.java))
        location.setLocationEnabled(false)
        walk("tap calendar\nwait 1")                                     // the device's location is off
        assertShows("Where did you primarily live ?")
        location.setLocationEnabled(true)
        HostLocation.geocoderOffline = true
        // The finally block resets the flag even if the walk throws, so the next calendar tap and
        // later tests get a geocoder that answers.
        try {
            walk("tap calendar\nwait 1")                                 // its geocoder cannot be reached
        } finally {
            HostLocation.geocoderOffline = false
        }
        assertShows("Where did you primarily live ?")
        walk("tap calendar\nwait 1")
        assertShows("[London]")
        walk("tap NEXT\nwait 2")
        assertShows("Music")
    }
}
