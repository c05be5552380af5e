/*
 * Checks where the splash screen sends the app: to login for a new user, to matches for a
 * signed-in user even after a restart, and to "Unable to connect" while the servers are stopped,
 * which is retried after Done.
 */
package com.dortetor.cupidsquest

import org.junit.Test
import stubserver.StubServers

/** J1 the application starts, J2 the splash screen's routing. */
class SplashTest : JobTest() {
    @Test
    fun newUserGoesToLogin() {
        walk("wait 5")
        assertShows("LoginActivity")
        assertShows("gmail")
    }

    @Test
    fun signedInUserGoesStraightToMatches() {
        signInAsJames()
        assertShows("MatchesActivity")
        restart()
        walk("wait 5")
        assertShows("stack: MatchesActivity")
    }

    @Test
    fun serverDownShowsUnableToConnectAndRetries() {
        StubServers.stop()
        walk("wait 5")
        assertShows("Unable to connect")
        StubServers.start()
        walk("tap Done\nwait 5")
        assertShows("LoginActivity")
    }
}
