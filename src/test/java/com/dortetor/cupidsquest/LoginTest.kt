/*
 * Covers sign-in from the splash screen: Google, Facebook and phone-code logins, the terms gate,
 * the terms link, and a backend outage. Tests drive the login screen by row number and button
 * text, then check which activity is on top of the stack. The Facebook test also compares the
 * device's FCM token with the copies stored on the server account and in the chat database. The
 * phone tests read the SMS code from the PhoneAuth log tag, not from a screen.
 */
package com.dortetor.cupidsquest

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import stubserver.StubServers

/** J3 Google, J4 Facebook, J5 phone and code, J7 terms page, J8 the server sign-in after each. (J6: nothing opens
 *  the e-mail dialog.) */
class LoginTest : JobTest() {
    /**
     * Keeps the text after the final ": " of the newest PhoneAuth log line, so after a resend it
     * returns the newest code.
     */
    private fun smsCode() = ShadowLog.getLogsForTag("PhoneAuth").last().msg.substringAfterLast(": ")

    @Test
    fun googleNeedsTheTermsThenANewAccountGoesToTheQuestionnaire() {
        walk("wait 5\ntap gmail")
        assertShows("Please accept Terms and Services")
        // Tapping row #4 before gmail clears the terms prompt seen above, so that row accepts the
        // terms.
        walk("tap Done\ntap #4\ntap gmail\nwait 2")
        assertShows("stack: QuestionnaireActivity")
        assertShows("Let's start with the basics")
    }

    @Test
    fun facebookSignsInJamesWithHisPushTokenAndShowsHisName() {
        signInAsJames()
        assertShows("That's it!")
        assertShows("James")
        val fcm = FirebaseMessaging.tokenOf(ApplicationProvider.getApplicationContext())
        val detail = ServerChecks.account(FirebaseAuth.getInstance().currentUser!!.uid).getAsJsonObject("userDetail")
        assertEquals(fcm, detail["fcmToken"].asString)
        assertEquals("fb", detail["loginMode"].asString)
        assertEquals(fcm, ServerChecks.chatValue("users/seed-token-james/credentials/fcmtoken") { walk("show") })
    }

    @Test
    fun phoneCodeAfterAResendSignsIn() {
        walk("wait 5\ntap #4\ntap phone\ntype 5551234567\ntap Verify\ntap Resend\nwait 1")
        // The code is read only after the resend, so it is the resent code that must verify.
        walk("type ${smsCode()}\ntap Verify\nwait 2")
        assertShows("stack: QuestionnaireActivity")
    }

    @Test
    fun wrongPhoneCodeIsRefusedAndCancelCloses() {
        walk("wait 5\ntap #4\ntap phone\ntype 5551234567\ntap Verify\nwait 1")
        val code = smsCode()
        // Picks a six-digit code that always differs from the real one: 111111, or 222222 when
        // 111111 is the real code.
        assertShows("toast: \"Invalid OTP\"", walk("type ${if (code == "111111") "222222" else "111111"}\ntap Verify"))
        walk("tap Cancel")
        assertShows("stack: LoginActivity")
        // Cancel must leave LoginActivity on top and also close the OTP dialog.
        assertEquals(false, screen().contains("OTP Verification"))
    }

    @Test
    fun aNumberThatIsNoPhoneNumberIsRefused() {
        assertShows("toast: \"Invalid phone number\"", walk("wait 5\ntap #4\ntap phone\ntype 55-abc\ntap Verify\nwait 1"))
    }

    @Test
    fun signInWhileTheServerIsDownStopsLoadingAndATryLaterSignsIn() {
        walk("wait 5\ntap #4")
        // The server is stopped after the login screen is up, so the failure hits the Facebook
        // sign-in call itself.
        StubServers.stop()
        walk("tap facebook\nwait 3")
        // No "(busy)" marker may remain once the failed call returns.
        assertEquals(false, screen().contains("(busy)"))
        StubServers.start()
        walk("tap facebook\nwait 3")
        // The text after the last "stack: " must be exactly MatchesActivity once trimmed.
        assertEquals("MatchesActivity", screen().substringAfterLast("stack: ").trim())
    }

    @Test
    fun termsLinkOpensTheTermsPageAndBackReturns() {
        walk("wait 5\ntap Terms of services")
        assertShows("web page https://app.example/services/")
        walk("back")
        assertShows("gmail")
    }
}
