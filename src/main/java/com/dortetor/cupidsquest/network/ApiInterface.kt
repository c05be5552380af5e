/*
 * Declares the Retrofit endpoints of the app's own server as suspend functions, with paths
 * relative to the Retrofit base URL. Each call except sendPush-style raw bodies returns
 * Response<T>, so HTTP errors arrive as a non-successful response for the caller to inspect rather
 * than as a thrown exception. Every call passes the session in a "token" header except sign-up,
 * the interest list and the report list. Request bodies and response types go through whichever
 * converter the Retrofit instance was built with.
 */
package com.dortetor.cupidsquest.network

import com.dortetor.cupidsquest.model.InterestResponse
import com.dortetor.cupidsquest.model.UserSignRequest
import com.dortetor.cupidsquest.model.breakup.BreakUpCancelResponse
import com.dortetor.cupidsquest.model.breakup.BreakUpResponse
import com.dortetor.cupidsquest.model.edit.PreferenceEditRequest
import com.dortetor.cupidsquest.model.edit.ResponsePatchPreference
import com.dortetor.cupidsquest.model.edit.UserInfoEdit
import com.dortetor.cupidsquest.model.getquestions.LoveMeterResponse
import com.dortetor.cupidsquest.model.likeDislike.ResponseDislike
import com.dortetor.cupidsquest.model.matchesResponse.MatchesResponse
import com.dortetor.cupidsquest.model.myMatches.ResponseMyMatches
import com.dortetor.cupidsquest.model.otherUser.OtherUserRequest
import com.dortetor.cupidsquest.model.redeemCoupon.RedeemCouponRequest
import com.dortetor.cupidsquest.model.redeemCoupon.RedeemCouponResponse
import com.dortetor.cupidsquest.model.reports.ReportRequest
import com.dortetor.cupidsquest.model.reports.ReportResponse
import com.dortetor.cupidsquest.model.responseData.ResponseUser
import com.dortetor.cupidsquest.model.responseLike.ResponseLike
import com.dortetor.cupidsquest.model.signOut.SignOutResponse
import com.dortetor.cupidsquest.model.stikers.Ids
import com.dortetor.cupidsquest.model.stikers.StickerPacksResponse
import com.dortetor.cupidsquest.model.stikers.StickersResponse

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST

interface ApiInterface {

    /**
     * Sign-in sends only the header token and no body; the user record comes back in ResponseUser,
     * the same type sign-up and editProfile return.
     */
    @POST("user/signin")
    suspend fun userSignIn(@Header("token") token: String): Response<ResponseUser>

    @POST("user/signup")
    suspend fun userSignUp(
        @Body signUpRequest: UserSignRequest
    ): Response<ResponseUser>

    /**
     * Reads user/matches; getMyMatches reads the separate user/my-match path and decodes into a
     * different response type.
     */
    @GET("user/matches")
    suspend fun userMatches(
        @Header("token") token: String,
    ): Response<MatchesResponse>

    @GET("user/my-match")
    @Headers("Content-Type: application/json")
    suspend fun getMyMatches(
        @Header("token") token: String,
    ): Response<ResponseMyMatches>

    /**
     * Like and dislike send the same OtherUserRequest body to different paths and differ only in
     * path and result type.
     */
    @POST("like")
    suspend fun likesProfile(@Header("token") token: String,@Body likes: OtherUserRequest): Response<ResponseLike>

    @POST("dislike")
    suspend fun disLikesProfile(@Header("token") token: String,@Body disLikes: OtherUserRequest): Response<ResponseDislike>

    @GET("interests")
    suspend fun getInterests(
    ): Response<InterestResponse>

    @POST("sticker/list")
    suspend fun getStickerList(
        @Header("token") token: String,
        @Body request: Ids
    ): Response<StickersResponse>

    @GET("sticker/stickerpacks")
    suspend fun getStickerPacks(
        @Header("token") token: String,
    ): Response<StickerPacksResponse>

    /**
     * Sends exactly the same POST to "breakup" as initiateBreakUp; the two differ only in the type
     * the reply is parsed into.
     */
    @POST("breakup")
    suspend fun breakUp(
        @Header("token") token: String,
    ): Response<ResponseLike>

    @POST("breakup")
    suspend fun initiateBreakUp(
        @Header("token") token: String,
    ): Response<BreakUpResponse>

    /**
     * A DELETE on the same "breakup" path cancels it, so the path alone does not tell the two
     * actions apart.
     */
    @DELETE("breakup")
    suspend fun cancelBreakUp(
        @Header("token") token: String,
    ): Response<BreakUpCancelResponse>

    @GET("report/infolist")
    suspend fun getReportList(
    ): Response<ReportResponse>

    /**
     * The reply to a new report is decoded into BreakUpCancelResponse, the type cancelBreakUp also
     * uses.
     */
    @POST("report/create")
    suspend fun createReports(
        @Header("token") token: String,
        @Body reportRequest: ReportRequest
    ): Response<BreakUpCancelResponse>

    @POST("user/signout")
    suspend fun signOut(
        @Header("token") token: String,
    ): Response<SignOutResponse>

    /**
     * The Kotlin parameter name has no effect on the wire; the JSON field names come from
     * RedeemCouponRequest.
     */
    @POST("coupon/redeem")
    suspend fun redeemCouponCode(
        @Header("token") token: String,
        @Body coupon_code: RedeemCouponRequest
    ): Response<RedeemCouponResponse>

    /**
     * Profile and preference edits are PATCH requests carrying only the fields set in their
     * request objects, as the converter serializes them.
     */
    @PATCH("user/profile")
    suspend fun editProfile(
        @Header("token") token: String,
        @Body request: UserInfoEdit
    ): Response<ResponseUser>

    @PATCH("user/preference")
    suspend fun editPartnerPreference(
        @Header("token") token: String,
        @Body request: PreferenceEditRequest
    ): Response<ResponsePatchPreference>

    @GET("lovemeter/question")
    suspend fun getLoveMeterQuestions(
        @Header("token") token: String
    ): Response<LoveMeterResponse>

    /**
     * The answer map is serialized as a JSON object whose keys are the map's keys, so callers
     * choose the field names.
     */
    @POST("lovemeter/answers")
    suspend fun updateLoveMeterAnswer(
        @Header("token") token: String,
        @Body answers: HashMap<String, Any>
    ): Response<LoveMeterResponse>
}
