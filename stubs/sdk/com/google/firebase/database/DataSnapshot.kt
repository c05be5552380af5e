// Stand-in for a Realtime Database snapshot: a key and a copy of the stored value, read into model classes with Gson.
package com.google.firebase.database

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder

class DataSnapshot internal constructor(
    val key: String?,
    private val value: Any?,
    /** A query's snapshot keeps the query's order; any other map is read in key order. */
    private val keepOrder: Boolean = false
) {
    val children: Iterable<DataSnapshot>
        get() {
            val map = value as? Map<*, *> ?: return emptyList()
            val keys = map.keys.map { it as String }
            val ordered = if (keepOrder) keys else keys.sortedWith(LocalTree.keyOrder)
            return ordered.map { DataSnapshot(it, map[it]) }
        }

    fun <T> getValue(valueType: Class<T>): T? =
        if (value == null) null else gson.fromJson(LocalTree.toJson(value), valueType)

    private companion object {
        // Like the real mapper, a property of a platform type (a Bitmap the app keeps beside the stored
        // fields) is never read from the tree.
        val gson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes) = f.declaredClass.name.startsWith("android.")
            override fun shouldSkipClass(clazz: Class<*>) = false
        }).create()
    }
}
