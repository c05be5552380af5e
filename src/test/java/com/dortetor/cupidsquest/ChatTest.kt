/*
 * Exercises the chat screen against the stub database and storage. Each test signs in, opens Chat
 * and acts through the UI, then reads the conversation node back as a map of message id to fields.
 * The text test also writes the partner's reply and presence directly with the Firebase SDK and
 * checks that the app marks the reply read. The media tests check that the URL stored in the
 * message answers HTTP 200. The sticker test first earns coins through a voucher in Settings.
 */
package com.dortetor.cupidsquest

import com.dortetor.cupidsquest.BuildConfig
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServers

/** J45 text chat with read receipts and presence, J46 a photo and a video, J47 stickers bought with coins. */
class ChatTest : MainJobTest() {
    /**
     * The cast is unchecked because tree returns untyped data; this assumes the conversation node
     * exists and holds only message maps.
     */
    @Suppress("UNCHECKED_CAST")
    private fun messages() = (tree("conversations/${conversation()}") as Map<String, Map<String, Any?>>).values

    @Test
    fun textMessagesBothWaysWithReadReceiptAndPartnerTyping() {
        enterMainAsJames()
        walk("tap Chat\ntype Hello Anna\ntap Send\nwait 1")
        // single() fails unless the send produced exactly one message in the conversation.
        val sent = messages().single()
        assertEquals(listOf("Hello Anna", "seed-token-james", "seed-token-anna", "text"),
            listOf(sent["content"], sent["fromID"], sent["toID"], sent["type"]))
        // The newest recorded push must be this message's notification, addressed to the partner's
        // FCM token with the text as its body.
        val push = StubServers.pushes().last()
        assertEquals("seed-fcm-anna", push["to"])
        assertEquals("Hello Anna", (push["notification"] as Map<*, *>)["body"])

        // Anna's phone writes her answer and her state the way the app writes them
        val db = FirebaseDatabase.getInstance()
        val ref = db.getReference("conversations").child(conversation())
        // The key comes from push() and is also stored as messageID, so the written message has
        // the same fields as one the app sends.
        val id = ref.push().key!!
        // ServerValue.TIMESTAMP lets the database fill in the time. isRead starts false, so the
        // last assertion shows that the app set it after showing the message.
        ref.child(id).setValue(mapOf("content" to "Hi James", "fromID" to "seed-token-anna", "toID" to "seed-token-james",
            "isRead" to false, "timestamp" to ServerValue.TIMESTAMP, "type" to "text", "messageID" to id))
        // updateChildren changes only online and typing and leaves the partner's other credentials
        // as they are.
        db.getReference("users/seed-token-anna/credentials").updateChildren(mapOf("online" to true, "typing" to true))
        walk("wait 1")
        assertShows("Hi James")
        assertShows("typing...")
        assertEquals(true, tree("conversations/${conversation()}/$id/isRead"))
    }

    @Test
    fun cameraPhotoIsUploadedAndSent() {
        enterMainAsJames()
        walk("tap Chat\ntap Attach\ntap Take a Photo\nwait 3")
        val photo = messages().single()
        assertEquals("photo", photo["type"])
        val url = photo["content"] as String
        // The content must be a URL under the build's STORAGE_URL, and the request below shows the
        // upload reached storage.
        assertTrue(url.startsWith(BuildConfig.STORAGE_URL))
        assertEquals(200, (URL(url).openConnection() as HttpURLConnection).responseCode)
        assertEquals("Attachment", (StubServers.pushes().last()["notification"] as Map<*, *>)["body"])
        walk("tap Photo\nwait 1")
        assertFalse(screen().contains("Type a message"))  // the full-screen preview
    }

    @Test
    fun videoFromStorageIsUploadedSentAndPlayed() {
        enterMainAsJames()
        // The property is set only for this walk and cleared in finally, so a failing step cannot
        // carry it into later tests.
        System.setProperty("launcher.pick", "video")
        try { walk("tap Chat\ntap Attach\ntap Select from Storage\nwait 3") } finally { System.clearProperty("launcher.pick") }
        val video = messages().single()
        assertEquals("video", video["type"])
        assertEquals(200, (URL(video["content"] as String).openConnection() as HttpURLConnection).responseCode)
        walk("tap Play video\nwait 1")
        assertShows("Fast forward")                         // the player's controls
    }

    @Test
    fun stickerPackBoughtWithCoinsAndASticker() {
        enterMainAsJames()
        walk("tap Chat\ntap Stickers\ntap Hearts")
        assertShows("Insufficient coins")
        // coins the app's way: a voucher through the settings' redeem route
        walk("tap Done\ntap Settings\ntap #4\ntype WELCOME50\ntap Redeem\nwait 2\nback\ntap Chat\ntap Stickers\ntap Hearts")
        assertShows("Hearts sticker pack for 20")
        walk("tap Yes\nwait 2\ntap Red heart\nwait 1")
        val sticker = messages().single()
        assertEquals("sticker", sticker["type"])
        // Only the path suffix is checked, because the prefix depends on the storage URL.
        assertTrue((sticker["content"] as String).endsWith("stickers/hearts/1.png"))
        walk("tap Settings")
        // The pack's shown price is 20, so a final balance of 30 means the balance was 50 just
        // before buying.
        assertShows("avatar 30")
    }
}
