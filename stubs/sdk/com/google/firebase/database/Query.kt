// Stand-in for a Realtime Database query: listeners, and the key ordering, end and limit the code asks for.
package com.google.firebase.database

open class Query internal constructor(
    internal val path: List<String>,
    internal val spec: QuerySpec
) {
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        LocalTree.listen(this, listener, null)
        return listener
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        LocalTree.readOnce(this, listener)
    }

    fun addChildEventListener(listener: ChildEventListener): ChildEventListener {
        LocalTree.listen(this, null, listener)
        return listener
    }

    /** Children are always kept in key order here, so this only marks the query as ordered. */
    fun orderByKey(): Query = Query(path, spec.copy(orderedByKey = true))

    fun limitToLast(limit: Int): Query = Query(path, spec.copy(limitToLast = limit))

    fun endAt(key: String): Query = Query(path, spec.copy(endAt = key))
}

/** What a query keeps of a node's children, in key order: up to a key, the last so many. */
internal data class QuerySpec(
    val orderedByKey: Boolean = false,
    val endAt: String? = null,
    val limitToLast: Int? = null
) {
    val isPlain: Boolean
        get() = this == QuerySpec()
}
