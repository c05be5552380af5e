/*
 * Room DAO for user_info. REPLACE inserts overwrite a conflicting row with the new one. Each
 * update sets a few columns on the rows chosen by token, except the partner preference update,
 * which matches on the user column.
 */
package com.dortetor.cupidsquest.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dortetor.cupidsquest.model.db.UserInfo

/**
 * The signed-in user's row (user_info). UserInfoDao_Impl holds the SQL.
 */
@Dao
interface UserInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(userInfos: List<UserInfo>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(userInfo: UserInfo)

    @Query("UPDATE USER_INFO SET fcmToken=:fcmToken WHERE token = :token")
    suspend fun insertFcmToken(fcmToken: String, token: String)

    @Query("UPDATE USER_INFO SET conversationId=:key WHERE token = :token")
    suspend fun updateProfileKey(key: String, token: String)

    @Query("UPDATE USER_INFO SET partnerAge=:age,interestedGender=:gender,partnerDistance=:distance WHERE user = :user")
    suspend fun updatePartnerPreference(age: String, user: String, gender: Int, distance: Int)

    /**
     * Passing null for mills here, or for coin in the next method, stores NULL in that column.
     */
    @Query("UPDATE USER_INFO SET breakUpInitiatedTime=:mills WHERE token = :token")
    suspend fun updateBreakUpTime(token: String, mills: Long?)

    @Query("UPDATE USER_INFO SET coinsEarned=:coin WHERE token = :token")
    suspend fun updateEarnedCoins(token: String, coin: Long?)

    @Query("DELETE FROM user_info")
    suspend fun delete()

    @Query("UPDATE USER_INFO SET displayName=:name,location=:loc,latitude=:lat,longitude=:lon,profilePicUrl=:url,about=:about WHERE token = :token")
    suspend fun updateUserInfo(name: String, loc: String, lat: String, lon: String, about: String, url: String, token: String)

    /**
     * Both reads select all rows and return one UserInfo; getUser is not suspend, so it runs on
     * its caller's thread and blocks it.
     */
    @Query("SELECT * FROM USER_INFO")
    suspend fun getUserInfo(): UserInfo

    @Query("SELECT * FROM USER_INFO")
    fun getUser(): UserInfo
}
