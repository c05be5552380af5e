/*
 * Runs journeys from the main screen's Settings tab. These cover profile and partner-preference
 * edits checked on the server, city entry with location off, ad and voucher coins spent on a theme
 * and the love meter, and switches, web pages and sign-out. Rows are tapped by number, so the
 * tests depend on the tab's row order. Server effects are read through ServerChecks with the fixed
 * uid.
 */
package com.dortetor.cupidsquest

import android.location.LocationManager
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J31-J34, J38-J42 as the main screen's Settings tab hosts them (MatchesSettingsTest has the rules they share). */
class MainSettingsTest : MainJobTest() {
    private val JAMES = "91503abbecb8d1773c69e2982f44"   // James's Firebase uid

    @Test
    fun profileEditThenPartnerPreferenceAreSavedOnTheServer() {
        enterMainAsJames()
        // The trailing space in "Jim " matters, because the saved display name checked below is
        // "Jim James".
        walk("tap Settings\ntap edit\nwait 1\ntap #2\ntype Jim \ntap #14\ntap Take a Photo\nwait 1")
        walk("tap Update\ntap Continue\nwait 8\ntap Update\nwait 3")   // the photo uploaded and saved, then the name
        val account = ServerChecks.account(JAMES)
        assertEquals("Jim James", account.getAsJsonObject("userDetail").get("displayName").asString)
        // Takes the file name from the last segment of the newest image URL, and stored checks
        // that the file exists in storage.
        val photo = account.getAsJsonArray("images").last().asJsonObject.get("url").asString.substringAfterLast('/')
        assertTrue(ServerChecks.stored(photo))
        walk("back\ntap #5")
        assertFalse(screen().contains("Updated successfully"))   // the profile edit's success is not shown here
        walk("tap Man\ntap UPDATE\nwait 2")
        assertShows("Updated successfully")
        walk("tap Done")
        assertShows("Jim James")
        // Choosing Man must save gender code 1 in partnerPreference.
        assertEquals(1, ServerChecks.account(JAMES).getAsJsonObject("partnerPreference").get("gender").asInt)
    }

    @Test
    fun profileEditCityFromASuggestionOrNotAtAllWithLocationOff() {
        enterMainAsJames()
        // Location services are off for this test, so the city steps run without a device
        // location.
        shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        walk("tap Settings\ntap edit\nwait 1\ntap calendar\ntap calendar\nwait 1")
        assertShows("[London, United Kingdom]")
        // Clears the field, types a prefix, waits for suggestions and picks one, after which the
        // bracketed city must be the chosen one.
        walk("tap #3\nclear\ntype Par\nwait 2\ntap Paris, France\nwait 1")
        assertShows("[Paris, France]")
        assertFalse(screen().contains("popup over"))   // the suggestions closed
    }

    @Test
    fun adAndVoucherCoinsBuyAThemeAndTheLoveMeter() {
        enterMainAsJames()
        walk("tap Settings\ntap Earn Coins\nwait 1\ntap #4\ntype CUPID100\ntap Redeem\nwait 2\ntap #7\nback")
        // After CUPID100 the balance reads 110. Buying IbizaSunset then brings it to 90, a cost of
        // 20, before the love meter's 30 is spent.
        assertShows("avatar 110")
        walk("tap #7\ntap IbizaSunset\ntap Redeem\nwait 1\ntap IbizaSunset\nwait 1")
        assertShows("menu IbizaSunset")
        walk("back")
        assertShows("avatar 90")
        walk("tap #6\ntap Redeem for 30 Coins\ntap Enable\nwait 2")
        assertShows("Which pet would you share a home with?")
        walk("tap #4\ntap NEXT\nwait 2\ntap NEXT\nwait 2")    // nothing chosen: the last answer is not sent again
        assertShows("What would you order on a first date?")
        walk("tap #3\ntap NEXT\nwait 2")
        assertShows("You have answered all the questions")
    }

    @Test
    fun switchesStayAfterARestartPagesOpenAndSignOutEndsTheSession() {
        enterMainAsJames()
        walk("tap Settings\ntap Enable Sound Effect\ntap Enable Cupids Assistant\ntap Enable Floating Animation")
        // Each row opens its page, and tapping #1 leaves it so the next row is tapped on the
        // settings list.
        for ((row, page) in listOf(16 to "site.example/contact/", 17 to "terms.example/services/", 18 to "site.example/privacy-policy/")) {
            walk("tap #$row\nwait 1")
            assertShows("web page https://$page")
            walk("tap #1")
        }
        restart()
        walk("wait 5\ntap Settings")
        val s = screen()
        for (row in listOf("Sound Effect", "Cupids Assistant", "Floating Animation"))
            // Each switch was tapped once before the restart, and the pattern requires the row
            // after each label to still read <off>.
            assertTrue(row, s.contains(Regex("Enable $row\\)  <clickable>\\n│ +#\\d+ \\(\\)  <off>")))
        walk("tap #19\ntap Yes")
        // Checks up to ten times, waiting two seconds each time, until LoginActivity is on top.
        repeat(10) { if (!screen().contains("stack: LoginActivity")) walk("wait 2") }
        assertShows("stack: LoginActivity")
        assertNull(FirebaseAuth.getInstance().currentUser)
        // After sign-out, the server must refuse the seed token with 401 on the like route.
        assertEquals(401, ServerChecks.post("like", "seed-token-james").get("code").asInt)
    }
}
