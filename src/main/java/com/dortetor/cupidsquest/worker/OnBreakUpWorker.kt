/*
 * Background job that, given two user ids in its input data, deletes the conversation entry each
 * user holds for the other in the Firebase Realtime Database. doWork reads the ids and passes them
 * to deleteFirebaseConversationNode, reporting failure if either id is missing or anything throws.
 */
package com.dortetor.cupidsquest.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

class OnBreakUpWorker(appContext: Context, workerParams: WorkerParameters):
    Worker(appContext, workerParams) {
    override fun doWork(): Result {
        return try {
            // A missing key makes !! throw, which the catch turns into Result.failure rather than
            // a retry.
            val userID = inputData.getString("userId")!!
            val partnerId = inputData.getString("partnerId")!!
            deleteFirebaseConversationNode(userID,partnerId)

            Result.success()
        }catch (e:Exception){
            Result.failure()
        }
    }

    // Removes the conversation reference under each user.
    fun deleteFirebaseConversationNode(userID: String, partnerId: String) {
        val firedb = Firebase.database
        // The two paths mirror each other: for ids a and b they are users/a/conversations/b and
        // users/b/conversations/a.
        val convRef1 : DatabaseReference = firedb.getReference("users")
            .child(userID).child("conversations")
            .child(partnerId)
        val convRef2 : DatabaseReference = firedb.getReference("users")
            .child(partnerId).child("conversations")
            .child(userID)
        convRef1.removeValue()
        convRef2.removeValue()
    }


    companion object {
        val WORKER_TAG = "BREAK_UP_WORK"
    }
}
