// Stand-in for a Realtime Database reference: a path in the one in-process tree, with its writes and push keys.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference internal constructor(path: List<String>) : Query(path, QuerySpec()) {

    val key: String?
        get() = path.lastOrNull()

    fun child(pathString: String): DatabaseReference =
        DatabaseReference(path + LocalTree.split(pathString))

    fun push(): DatabaseReference = DatabaseReference(path + LocalTree.pushKey())

    fun setValue(value: Any?): Task<Void> {
        LocalTree.write(mapOf(path to value))
        return Tasks.forResult(null)
    }

    /** Each key is a path below this reference; all of them are written at once. */
    fun updateChildren(update: Map<String, Any?>): Task<Void> {
        LocalTree.write(update.entries.associate { (childPath, value) -> path + LocalTree.split(childPath) to value })
        return Tasks.forResult(null)
    }

    fun removeValue(): Task<Void> = setValue(null)
}
