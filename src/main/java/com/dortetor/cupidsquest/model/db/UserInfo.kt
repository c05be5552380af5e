/*
 * Holds one user's profile, partner-search preferences, tokens and relationship state as a single
 * immutable record.
 */
package com.dortetor.cupidsquest.model.db

/**
 * Being a data class, equality and copy() cover every field, tokens included.
 */
data class UserInfo(
    val token : String,
    val displayName : String,
    val about : String,
    val phone : String,
    val email : String,
    val gender: Int,
    val dateOfBirth: String,
    val location: String,
    val latitude: String,
    val longitude: String,
    val partnerAge : String,
    val partnerDistance : Int,
    val interestedGender : Int,
    val loginMode : String,
    val fcmToken : String,
    val profilePicUrl : String,
    val conversationId : String,
    val user : String,
    val breakUpInitiatedTime : Long?,
    val coinsEarned: Long? = 0

) {
    /**
     * Fills every field except display name and picture URL with empty strings, zero or null;
     * breakUpInitiatedTime becomes null and coinsEarned keeps its default 0.
     */
    constructor(displayName : String="",  profilePicUrl: String="") :this("",displayName,"","","",0,"","","","","",0,0,"","",profilePicUrl,"","",null)
}
