/*
 * Tests the settings hub that James opens from the matches screen and the pages its rows lead to.
 * Each test signs in, drives the app with walk scripts and asserts on the rendered screen text.
 * Where the app should change state, the tests then read the stub server's account, storage or
 * session through ServerChecks, or restart the app to show a choice was kept. Balances are read
 * from the hub's "avatar N" text, so a test has to be back on the hub before it calls coins().
 */
package com.dortetor.cupidsquest

import android.content.Context
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.StubServers

/** J29-J42 from the Matches host: the settings hub and what its rows open. */
class MatchesSettingsTest : JobTest() {
    /** James on the settings screen (the heart-and-gear icon over the cards). */
    private fun openSettings() {
        signInAsJames()
        // NEXT leaves the welcome screen and the three-second wait lets the cards load before #1
        // is tapped; most tests here start from the hub this leaves open.
        walk("tap NEXT\nwait 3\ntap #1")
    }

    /**
     * The result dialog is left open, so callers close it and go back to the hub before reading
     * coins().
     */
    private fun redeem(code: String) = walk("tap #4\ntype $code\ntap Redeem\nwait 2")

    /**
     * Passed to ServerChecks.account, whose sign-in answer is the server's record of James.
     */
    private val JAMES = "91503abbecb8d1773c69e2982f44"   // James's Firebase uid

    /**
     * Takes the first "avatar N" on screen; when no balance is shown, the !! fails the test with a
     * NullPointerException rather than returning a number.
     */
    private fun coins() = Regex("avatar (\\d+)").find(screen())!!.groupValues[1].toInt()

    @Test
    fun hubShowsTheProfileAndAVoucherAddsItsCoinsOnce() {
        openSettings()
        assertShows("demo.user@example.com")
        assertEquals(0, coins())
        redeem("WELCOME50")
        assertShows("Congratulations you have earned 50 Cupid coins")
        walk("tap Okay")
        assertFalse(screen().contains("Congratulations"))   // the Okay label closes the dialog
        walk("back")
        assertEquals(50, coins())
        walk("tap #4")
        assertFalse(screen().contains("Congratulations"))   // the earlier success does not come back
        // Entering the same code a second time is refused and the balance stays at 50, so one
        // voucher adds its coins to an account only once.
        walk("tap #2\ntype WELCOME50\ntap Redeem\nwait 2")
        assertShows("Sorry, the coupon code is invalid!")
        walk("tap Done\nback")
        assertEquals(50, coins())
    }

    @Test
    fun adCoinsBuyAThemeThatStaysAfterARestart() {
        openSettings()
        walk("tap Earn Coins\nwait 1")
        assertEquals(10, coins())
        walk("tap #7\ntap IbizaSunset")
        assertShows("Insufficient coins to redeem please earn more coins and redeem your themes")
        // A second ad brings the balance from 10 to 20, which is now enough for the theme. The 0
        // after the restart shows the theme took all 20.
        walk("tap Done\nback\ntap Earn Coins\nwait 1\ntap #7\ntap IbizaSunset\ntap Redeem\nwait 1\ntap IbizaSunset\nwait 1")
        assertShows("menu IbizaSunset")
        restart()
        // The restarted app starts on the welcome screen again, so the same path leads back to the
        // hub. The theme still shown there proves the purchase was kept across the restart.
        walk("wait 5\ntap NEXT\nwait 3\ntap #1")
        assertEquals(0, coins())
        walk("tap #7")
        assertShows("menu IbizaSunset")
    }

    @Test
    fun loveMeterCostsThirtyCoinsThenAsksTheQuestionsLeftOneByOne() {
        openSettings()
        walk("tap #6\ntap Redeem for 30 Coins\ntap Enable")
        assertShows("Insufficient coins to redeem please earn more coins and redeem Cupid Love Meter")
        walk("tap Done\ntap #1")
        redeem("CUPID100")
        // CUPID100 raises the balance to 100, above the meter's 30, so Enable now opens the
        // questions instead of the insufficient-coins dialog.
        walk("tap #4\nback\ntap #6\ntap Redeem for 30 Coins\ntap Enable\nwait 2")
        assertShows("Which pet would you share a home with?")
        walk("tap #4\ntap NEXT\nwait 2")            // A cat
        assertShows("What would you order on a first date?")
        walk("tap NEXT\nwait 2")                     // nothing chosen: no answer is sent
        assertShows("What would you order on a first date?")
        walk("tap #3\ntap NEXT\nwait 2")
        assertShows("You have answered all the questions")
        walk("tap #1\nback\nwait 3")
        assertShows("Love Meter")
        assertShows("50%")
    }

    @Test
    fun biometricLockCostsTwoHundredCoins() {
        openSettings()
        walk("tap Biometric Authentication")
        assertShows("Insufficient coins to redeem please earn more coins and redeem Biometric Authentication")
        walk("tap Done")
        redeem("LOVE200")
        walk("tap #4\nback\ntap Biometric Authentication\ntap REDEEM\nwait 1")
        // LOVE200 added 200 and the balance is 0 after REDEEM, so the lock cost exactly 200. The
        // regex then requires the unlabeled view right after the clickable label to read <on>.
        assertEquals(0, coins())
        assertTrue(screen().contains(Regex("Biometric Authentication\\)  <clickable>\\n│ +#\\d+ \\(\\)  <on>")))
    }

    @Test
    fun partnerPreferenceIsSavedAndReloadsTheCards() {
        signInAsJames()
        walk("tap NEXT\nwait 3\ntap #2")              // the preferences icon
        assertShows("18")
        assertShows("60")
        walk("tap Man\ntap UPDATE\nwait 2")
        assertShows("Updated successfully")
        walk("tap Done\nwait 3")
        assertShows("Noah")
        val preference = ServerChecks.account(JAMES).getAsJsonObject("partnerPreference")
        // The sliders' defaults of 18 and 60 are saved as one "min-max" string, and choosing Man
        // is saved as gender 1.
        assertEquals("18-60", preference.get("age").asString)
        assertEquals(1, preference.get("gender").asInt)
        walk("tap #2")
        assertTrue(screen().contains(Regex("\\(Man\\)  <clickable>\\n│ +#\\d+ \\(\\)  <selected>")))
        ServerChecks.post("user/signout", "seed-token-james")   // the session ended on the server
        // This update carries a token the server no longer accepts, so the app must report failure
        // instead of success.
        walk("tap Woman\ntap UPDATE\nwait 2")
        assertShows("Update Failed")
        walk("tap Done")
        assertFalse(screen().contains("Update Failed"))
    }

    @Test
    fun profileEditSavesNameAboutCityAndANewFirstPhotoOnTheServerAndS3() {
        openSettings()
        // The typed text goes in front of the existing values, which is why the saved name is "Jim
        // James" and the about text starts with "Jazz. ".
        walk("tap edit\nwait 1\ntap #2\ntype Jim \ntap #5\ntype Jazz. ")
        // "Jazz. " (6 characters) plus the existing 36-character about text makes 42, which leaves
        // 208 of the 250 allowed. 209 x's are one too many, so none of them is kept.
        walk("type " + "x".repeat(209))
        assertShows("Maximum of 208 character")      // over 250 in all: not taken
        walk("tap #11\ntap Take a Photo\nwait 1\ndrag #11 to #7\ntap Update\ntap Continue\nwait 8")   // the new photo first
        walk("tap calendar\ntap calendar\nwait 2\ntap Update\nwait 3")   // the city from the device's location
        val account = ServerChecks.account(JAMES)
        val detail = account.getAsJsonObject("userDetail")
        assertEquals("Jim James", detail.get("displayName").asString)
        assertEquals("Jazz. Guitarist by night, engineer by day.", detail.get("about").asString)
        assertEquals("London", detail.get("location").asString)
        // The part after the last slash is the storage key that stored() checks. The first image
        // is the new photo because it was dragged to the front.
        val photo = account.getAsJsonArray("images").first().asJsonObject.get("url").asString.substringAfterLast('/')
        assertTrue(ServerChecks.stored(photo))
        walk("tap #8\nwait 2\ntap Update\nwait 3")    // the new photo's Delete
        assertFalse(ServerChecks.stored(photo))
        assertEquals(2, ServerChecks.account(JAMES).getAsJsonArray("images").size())
    }

    @Test
    fun aPhotoFromStorageComesFromThePicker() {
        openSettings()
        // Only the outgoing GET_CONTENT request is checked; no picked image comes back in this
        // test.
        assertShows("the device answers android.intent.action.GET_CONTENT", walk("tap edit\nwait 1\ntap #11\ntap Select from Storage\nwait 1"))
    }

    @Test
    fun theCurrentLocationWithLocationServicesOffLeavesTheCity() {
        openSettings()
        shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        walk("tap edit\nwait 1\ntap calendar\ntap calendar\nwait 2")
        // When the location cannot be read, the city field keeps the account's saved value.
        assertShows("[London, United Kingdom]")
    }

    @Test
    fun aVoucherWhileTheServerIsUnreachableIsTurnedDown() {
        openSettings()
        // With the stub servers stopped, the voucher request cannot get an answer, and the app
        // reports this with the same toast as an unknown code.
        StubServers.stop()
        assertShows("toast: \"Sorry, the coupon code is invalid!\"", redeem("WELCOME50"))
    }

    @Test
    fun switchesAreKeptUnderTheirOwnKeysAndTheVoiceIsObeyed() {
        openSettings()
        // After one tap each, the three rows read <off> after the restart, and the assistant no
        // longer speaks at the restart's welcome.
        walk("tap Enable Sound Effect\ntap Enable Cupids Assistant\ntap Enable Floating Animation")
        restart()
        val welcome = walk("wait 5")
        assertShows("That's it!", welcome)
        assertFalse(welcome.contains("speaks:"))
        walk("tap NEXT\nwait 3\ntap #1")
        val s = screen()
        for (row in listOf("Sound Effect", "Cupids Assistant", "Floating Animation"))
            assertTrue(row, s.contains(Regex("Enable $row\\)  <clickable>\\n│ +#\\d+ \\(\\)  <off>")))
        // Turning the assistant back on must leave Sound Effect off, which would not hold if the
        // two switches shared a stored value.
        walk("tap Enable Cupids Assistant")
        assertTrue(screen().contains(Regex("Enable Sound Effect\\)  <clickable>\\n│ +#\\d+ \\(\\)  <off>")))
    }

    @Test
    fun termsPrivacyAndContactOpenTheirPages() {
        openSettings()
        // #16 to #18 are the contact, terms and privacy rows. #1 is tapped between them to get
        // from the web page back to the hub.
        walk("tap #16\nwait 1")
        assertShows("web page https://site.example/contact/")
        walk("tap #1\ntap #17\nwait 1")
        assertShows("web page https://terms.example/services/")
        walk("tap #1\ntap #18\nwait 1")
        assertShows("web page https://site.example/privacy-policy/")
    }

    @Test
    fun signOutEndsTheSessionAndGoesBackToTheStart() {
        openSettings()
        walk("tap #19\ntap Yes")
        waitFor("stack: LoginActivity")
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The old session token now gets code 401 from the REST API, so sign-out ended the session
        // on the server as well as on the phone.
        assertEquals(401, ServerChecks.post("like", "seed-token-james").get("code").asInt)
        restart()
        waitFor("stack: LoginActivity")
    }

    /** Waits (app time, some real time for the network) until the screen shows [text]. */
    private fun waitFor(text: String) {
        // Checks up to 15 times with two seconds of app time in between, about 30 seconds in all.
        // The final assertShows then fails with the screen as it stands.
        repeat(15) { if (screen().contains(text)) return; walk("wait 2") }
        assertShows(text)
    }
}
