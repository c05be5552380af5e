// Part of the Realtime Database stand-in: the one tree of values shared by the whole process, and its listeners.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.security.SecureRandom

/**
 * Stored values are plain: String, Long, Double, Boolean, or a map of child key to value (never
 * empty). A write copies the maps along its path instead of changing them, so a snapshot can hold
 * the stored value itself. Listeners are called on the main looper.
 */
internal object LocalTree {
    private val lock = Any()
    private var root: Any? = null
    private val registrations = mutableListOf<Registration>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val gson = Gson()

    private class Registration(
        val query: Query,
        val valueListener: ValueEventListener?,
        val childListener: ChildEventListener?
    ) {
        /** What the listener was last told: the value, or the children for a child listener. */
        var last: Any? = null
    }

    /** Keys that are 32-bit integers come first, in number order; the rest follow as text. */
    val keyOrder = Comparator<String> { a, b ->
        val numberA = a.toIntOrNull()
        val numberB = b.toIntOrNull()
        when {
            numberA != null && numberB != null -> numberA.compareTo(numberB)
            numberA != null -> -1
            numberB != null -> 1
            else -> a.compareTo(b)
        }
    }

    fun split(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }

    // ---- writing ----

    fun write(values: Map<List<String>, Any?>) = synchronized(lock) {
        val now = System.currentTimeMillis()
        for ((path, value) in values) {
            root = withValue(root, path, 0, plain(value, now))
        }
        for (registration in registrations) {
            if (values.keys.any { related(it, registration.query.path) }) {
                notify(registration)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun withValue(node: Any?, path: List<String>, index: Int, value: Any?): Any? {
        if (index == path.size) return value
        val map = LinkedHashMap((node as? Map<String, Any>) ?: emptyMap())
        val child = withValue(map[path[index]], path, index + 1, value)
        if (child == null) map.remove(path[index]) else map[path[index]] = child
        return map.ifEmpty { null }
    }

    private fun related(a: List<String>, b: List<String>): Boolean {
        val common = minOf(a.size, b.size)
        return a.subList(0, common) == b.subList(0, common)
    }

    /** Turns a written value into its stored form; other objects go through Gson into maps. */
    private fun plain(value: Any?, now: Long): Any? = when (value) {
        null -> null
        is String, is Boolean -> value
        is Number -> plainNumber(value)
        is Map<*, *> ->
            if (value.size == 1 && value[".sv"] == "timestamp") now
            else LinkedHashMap<String, Any>().apply {
                value.forEach { (k, v) -> plain(v, now)?.let { put(k.toString(), it) } }
            }.ifEmpty { null }
        is Collection<*> -> plain(value.withIndex().associate { it.index.toString() to it.value }, now)
        is JsonElement -> fromJson(value)
        else -> fromJson(gson.toJsonTree(value))
    }

    private fun plainNumber(value: Number): Any = when (value) {
        is Long, is Int, is Short, is Byte -> value.toLong()
        else -> {
            val number = value.toDouble()
            if (number % 1.0 == 0.0 && Math.abs(number) < 9.0e15) number.toLong() else number
        }
    }

    private fun fromJson(element: JsonElement): Any? = when {
        element.isJsonNull -> null
        element.isJsonPrimitive -> {
            val primitive = element.asJsonPrimitive
            when {
                primitive.isBoolean -> primitive.asBoolean
                primitive.isNumber -> plainNumber(primitive.asNumber)
                else -> primitive.asString
            }
        }
        element.isJsonArray -> LinkedHashMap<String, Any>().apply {
            element.asJsonArray.forEachIndexed { i, e -> fromJson(e)?.let { put(i.toString(), it) } }
        }.ifEmpty { null }
        else -> LinkedHashMap<String, Any>().apply {
            element.asJsonObject.entrySet().forEach { (k, e) -> fromJson(e)?.let { put(k, it) } }
        }.ifEmpty { null }
    }

    /** A stored value as JSON; a map whose keys are the indexes 0..n-1 reads back as an array. */
    fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is String -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Map<*, *> -> {
            val keys = value.keys.map { it as String }
            if (keys.isNotEmpty() && keys.sortedWith(keyOrder) == keys.indices.map { it.toString() }) {
                JsonArray().apply { keys.indices.forEach { add(toJson(value[it.toString()])) } }
            } else {
                JsonObject().apply { keys.forEach { add(it, toJson(value[it])) } }
            }
        }
        else -> throw IllegalStateException("Unexpected stored value $value")
    }

    // ---- reading ----

    @Suppress("UNCHECKED_CAST")
    private fun valueAt(path: List<String>): Any? {
        var node = root
        for (segment in path) {
            node = (node as? Map<String, Any>)?.get(segment) ?: return null
        }
        return node
    }

    /** The node's children that the query keeps, in key order. */
    @Suppress("UNCHECKED_CAST")
    private fun children(node: Any?, spec: QuerySpec): LinkedHashMap<String, Any> {
        val map = node as? Map<String, Any> ?: return LinkedHashMap()
        var keys = map.keys.sortedWith(keyOrder)
        spec.endAt?.let { end -> keys = keys.filter { keyOrder.compare(it, end) <= 0 } }
        spec.limitToLast?.let { keys = keys.takeLast(it) }
        return LinkedHashMap<String, Any>().apply { keys.forEach { put(it, map.getValue(it)) } }
    }

    private fun view(query: Query): Any? {
        val node = valueAt(query.path)
        return if (query.spec.isPlain) node else children(node, query.spec).ifEmpty { null }
    }

    private fun snapshot(query: Query, value: Any?) =
        DataSnapshot(query.path.lastOrNull(), value, keepOrder = !query.spec.isPlain)

    // ---- listening ----

    fun readOnce(query: Query, listener: ValueEventListener) {
        val snapshot = synchronized(lock) { snapshot(query, view(query)) }
        mainHandler.post { listener.onDataChange(snapshot) }
    }

    fun listen(query: Query, valueListener: ValueEventListener?, childListener: ChildEventListener?) =
        synchronized(lock) {
            val registration = Registration(query, valueListener, childListener)
            registration.last = if (valueListener != null) NOTHING_TOLD else LinkedHashMap<String, Any>()
            registrations.add(registration)
            notify(registration)
        }

    /** Tells the listener what changed since it was last told; called with the lock held. */
    @Suppress("UNCHECKED_CAST")
    private fun notify(registration: Registration) {
        val query = registration.query
        val valueListener = registration.valueListener
        if (valueListener != null) {
            val value = view(query)
            if (value != registration.last) {
                registration.last = value
                val snapshot = snapshot(query, value)
                post { valueListener.onDataChange(snapshot) }
            }
            return
        }
        val listener = registration.childListener!!
        val before = registration.last as Map<String, Any>
        val after = children(valueAt(query.path), query.spec)
        registration.last = after
        for ((key, value) in before) {
            if (key !in after) post { listener.onChildRemoved(DataSnapshot(key, value)) }
        }
        var previousKey: String? = null
        for ((key, value) in after) {
            val previous = previousKey
            if (key !in before) {
                post { listener.onChildAdded(DataSnapshot(key, value), previous) }
            } else if (before[key] != value) {
                post { listener.onChildChanged(DataSnapshot(key, value), previous) }
            }
            previousKey = key
        }
    }

    private fun post(call: () -> Unit) {
        mainHandler.post(call)
    }

    private val NOTHING_TOLD = Any()

    // ---- push keys ----

    private const val PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
    private val random = SecureRandom()
    private var lastPushTime = 0L
    private var pushCounter = 0L

    /** 20 characters: the time (8), a counter within the same millisecond (4), then random (8); later keys sort after earlier ones. */
    @Synchronized
    fun pushKey(): String {
        val now = maxOf(System.currentTimeMillis(), lastPushTime)
        if (now == lastPushTime) pushCounter++ else pushCounter = 0
        lastPushTime = now
        val key = StringBuilder()
        for (shift in 7 downTo 0) key.append(PUSH_CHARS[((now shr (6 * shift)) and 63).toInt()])
        for (shift in 3 downTo 0) key.append(PUSH_CHARS[((pushCounter shr (6 * shift)) and 63).toInt()])
        repeat(8) { key.append(PUSH_CHARS[random.nextInt(64)]) }
        return key.toString()
    }
}
