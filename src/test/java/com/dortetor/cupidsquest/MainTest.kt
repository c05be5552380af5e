package com.dortetor.cupidsquest

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.StubServers

/** The main screen's jobs start once James and Anna have matched on the stub server. */
abstract class MainJobTest : JobTest() {
    private val port = Integer.getInteger("stub.http.port", 8089)

    /** One request to the stub server (REST `api/...`, or `fcm/send`) as the holder of [token]; its JSON answer. */
    protected fun api(method: String, path: String, token: String = "", body: String? = null): JsonObject {
        val c = URL("http://127.0.0.1:$port/${if (path.startsWith("fcm/")) "" else "api/"}$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("token", token)
        c.setRequestProperty("Content-Type", "application/json")
        if (body != null) { c.doOutput = true; c.outputStream.use { it.write(body.toByteArray()) } }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        return JsonParser.parseString(text).asJsonObject
    }

    /** Anna has liked James; James signs in, likes her back and goes on to the main screen. */
    protected fun enterMainAsJames() {
        api("POST", "like", "seed-token-anna", """{"otherUser":"u-james"}""")
        signInAsJames()
        walk("tap NEXT\nwait 3\ntap #4\nwait 3\ntap Let the quest begin\nwait 3")
        assertShows("stack: MainActivity")
    }

    /** What the chat database holds at [path], read the way a phone reads it. */
    protected fun tree(path: String): Any? {
        var value: Any? = null
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.getValue(Any::class.java) }
            override fun onCancelled(error: DatabaseError) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    /** The conversation key both phones keep since the match. */
    protected fun conversation() = tree("users/seed-token-james/conversations/seed-token-anna") as String

    protected val context: Context get() = ApplicationProvider.getApplicationContext()
}

/** J43 bottom navigation, J44 couple profile and horoscope, J53 presence, J54 connectivity monitor, and the
 *  settings routes as the main screen hosts them (J29-J42). */
class MainTest : MainJobTest() {
    @Test
    fun coupleProfileTabsHoroscopeAndPresence() {
        enterMainAsJames()
        listOf("James", "Anna", "Taurus", "Aquarius", "09 May 1994", "14 Feb 1996", "London, United Kingdom", "Break Up")
            .forEach { assertShows(it) }
        assertTrue(StubServers.online().contains("seed-token-james"))
        walk("tap Chat")
        assertShows("Type a message")
        walk("tap Settings")
        assertShows("Cupid Coins")
        walk("tap Profile\ntap Anna")
        assertShows("Anna Woman London, United Kingdom 14/02/1996 Coffee, long walks and old films.")
        walk("back\ntap James\ntap Horoscope\nwait 2")
        assertShows("Taurus, ")
        assertShows("Read now")
    }

    @Test
    fun horoscopeWithoutInternetAsksForIt() {
        enterMainAsJames()
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        assertEquals(1, connectivity.networkCallbacks.size)  // the connectivity monitor listens while shown
        connectivity.setActiveNetworkInfo(null)
        walk("tap James\ntap Horoscope\nwait 2")
        assertShows("Please enable Internet")
    }

    @Test
    fun biometricLockBoughtWithVoucherCoinsIsAskedAtTheNextStart() {
        enterMainAsJames()
        walk("tap Settings\ntap Biometric Authentication")
        assertShows("Insufficient coins to redeem please earn more coins and redeem Biometric Authentication")
        walk("tap Done\ntap #4\ntype LOVE200\ntap Redeem\nwait 2\ntap #7\nback")
        assertShows("avatar 200")
        walk("tap #4")
        assertFalse(screen().contains("Congratulations"))   // the earlier success does not come back
        assertTrue(walk("tap #2\ntype LOVE200\ntap Redeem\nwait 2").contains("Sorry, the coupon code is invalid!"))
        walk("tap Done\nback\ntap Biometric Authentication\ntap REDEEM\nwait 1")
        assertShows("avatar 0")
        restart()
        walk("wait 5")
        assertShows("Confirm your fingerprint to continue")
        walk("tap Authenticate")
        assertShows("Break Up")
    }
}
