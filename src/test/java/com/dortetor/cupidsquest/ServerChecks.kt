package com.dortetor.cupidsquest

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** How a test looks at the outside world the app changed: the stub server's REST API and storage, the chat database. */
object ServerChecks {
    private val http = OkHttpClient()

    /** POST to the app's REST API as the holder of [token]; the answer's JSON. */
    fun post(path: String, token: String, body: String = "{}"): JsonObject {
        val request = Request.Builder().url(BuildConfig.API_BASE_URL + path).header("token", token)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** The server's record of the account with Firebase uid [uid] (its sign-in answer). */
    fun account(uid: String): JsonObject = post("user/signin", uid)

    /** Whether the storage (S3) holds an object under [key]. */
    fun stored(key: String): Boolean =
        http.newCall(Request.Builder().url(BuildConfig.STORAGE_URL + key).build()).execute().use { it.code == 200 }

    /** The keys the storage (S3) holds. */
    fun keys(): List<String> = http.newCall(Request.Builder().url(BuildConfig.STORAGE_URL + "cupidsquest").build()).execute()
        .use { r -> Regex("<Key>(.*?)</Key>").findAll(r.body!!.string()).map { it.groupValues[1] }.toList() }

    /** Stores [text] under [key] (another user's upload); [text] reads it back. */
    fun store(key: String, text: String) = http.newCall(Request.Builder().url(BuildConfig.STORAGE_URL + "cupidsquest/" + key)
        .put(text.toRequestBody()).build()).execute().close()
    fun text(key: String): String =
        http.newCall(Request.Builder().url(BuildConfig.STORAGE_URL + key).build()).execute().use { it.body!!.string() }

    /** The chat database's value at [path]; [idle] lets the main looper deliver it. */
    fun chatValue(path: String, idle: () -> Unit): Any? {
        var value: Any? = null
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.getValue(Any::class.java) }
            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        return value
    }
}
