/*
 * Signs a user in through Firebase Authentication with a Google account, a Facebook login or a
 * phone number confirmed by SMS code, then routes them to the matches screen or the questionnaire.
 * onCreate prepares the Google client, the Firebase instance, the Facebook callback and the
 * phone-verification callbacks before composing any UI, so the buttons always find them ready.
 * Each provider ends in signInWithCredential. On success setUserData saves the Firebase user into
 * PreferenceManager with a mode label, and signIn asks LoginViewModel where to go. The phone flow
 * keeps the verification id and resend token from onCodeSent in activity fields, and the Google
 * and Facebook results come back through onActivityResult, split by request code.
 */
package com.dortetor.cupidsquest.screens.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.dortetor.cupidsquest.BuildConfig
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.preference.PreferenceManager
import com.dortetor.cupidsquest.screens.matches.MatchesActivity
import com.dortetor.cupidsquest.screens.questionnaire.QuestionnaireActivity
import dagger.hilt.android.AndroidEntryPoint
import io.socket.client.Socket
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener

@ExperimentalFoundationApi
@ExperimentalMaterialApi
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    /**
     * RC_SIGN_IN marks the Google sign-in result in onActivityResult, and any other request code
     * is handed to the Facebook CallbackManager. TAG_GOOGLE is also the log tag for phone and
     * Facebook failures.
     */
    companion object{
        private const val TAG_GOOGLE = "GOOGLE"
        private const val RC_SIGN_IN = 9001
        private const val FACEBOOK_SIGN_IN = 9002
    }

    /**
     * Built in registerGoogleSignIn, which onCreate calls. googleSignIn reads it, so it has to be
     * called after onCreate.
     */
    private lateinit var googleSignInClient : GoogleSignInClient
    @Inject
    lateinit var preferenceManager: PreferenceManager
    /**
     * Assigned in onCreate before any sign-in can start. Every credential sign-in and setUserData
     * go through this instance and its currentUser.
     */
    private lateinit var auth: FirebaseAuth
    /**
     * Created once in registerFacebookCallBack. The same instance has to be passed to
     * logInWithReadPermissions and receive onActivityResult, or the result never reaches the
     * registered FacebookCallback.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * Obtained through viewModels(), so it lives across configuration changes. The phone callbacks
     * push an auto-read OTP into it, and signIn reads its LiveData.
     */
    val loginViewModel : LoginViewModel by viewModels()
    /**
     * Stays empty until onCodeSent stores the id Firebase returns for the SMS.
     * verifyPhoneNumberWithCode takes the id as a parameter and does not read this field itself.
     */
    var storedVerificationId: String = ""
    /**
     * Null until onCodeSent. resendVerificationCode only adds a force-resending token when one is
     * passed, so a null here asks for a fresh verification instead of a resend.
     */
    var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    /**
     * A lateinit set by phoneAuthCallbacksRegister in onCreate. Starting or resending verification
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
    private var client : OkHttpClient? = null
    private var socket: Socket? = null

    private val echoWebSocketListener = object : WebSocketListener() {
    }

    private fun start() {
        val request: Request = Request.Builder()
            .url(BuildConfig.SOCKET_URL + "/online")
            .header("content-type", "application/json")
            .header("Connection", "close")
            .build()
        client!!.newWebSocket(request, echoWebSocketListener)
        client!!.dispatcher.executorService.shutdown()
    }

    private fun output(txt: String) {
    }

    /**
     * The order matters: every provider and callback is set up before setContent, because the
     * composed buttons call googleSignIn, Facebook login and the phone functions, which read these
     * fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerGoogleSignIn()
        auth = Firebase.auth
        registerFacebookCallBack()
        phoneAuthCallbacksRegister()

        setContent {
            LoginNav()
        }


    }
    /**
     * requestIdToken with the server client id makes the returned account carry an ID token, which
     * firebaseAuthWithGoogle needs to build a Firebase credential. requestEmail adds the email
     * that setUserData later stores.
     */
    private fun registerGoogleSignIn(){
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_server_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this , gso)


    }

    /**
     * One callbacks object serves both startPhoneNumberVerification and resendVerificationCode, so
     * both share the same outcomes: auto-completion, failure or code sent.
     */
    private fun phoneAuthCallbacksRegister(){
        callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks(){
            // Firebase can call this without the user typing anything, through instant
            // verification or automatic SMS retrieval.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                Log.d(TAG_GOOGLE, "onVerificationCompleted:$credential")
                // A credential that carries an SMS code fills the OTP field; one verified instantly
                // has none. Either signs in.
                if (credential.smsCode != null){
                    // smsCode is a Java getter, so Kotlin does not smart-cast it after the null
                    // check, and the value is asserted again here.
                    loginViewModel.onOtpChange(credential.smsCode!!)
                }
                signInWithPhoneAuthCredential(credential)
            }

            override fun onVerificationFailed(e: FirebaseException) {
                Log.w(TAG_GOOGLE, "onVerificationFailed", e)
                // Bad phone number formats come back as FirebaseAuthInvalidCredentialsException
                // and an exceeded quota as FirebaseTooManyRequestsException. Any other failure
                // shows the exception's toString.
                if (e is FirebaseAuthInvalidCredentialsException) {
                    // Invalid request
                    Toast.makeText(this@LoginActivity, "Invalid phone number", Toast.LENGTH_SHORT).show()
                } else if (e is FirebaseTooManyRequestsException) {
                    // The SMS quota for the project has been exceeded
                    Toast.makeText(this@LoginActivity, "Too many requests, try again later", Toast.LENGTH_SHORT).show()
                } else Toast.makeText(this@LoginActivity, e.toString(), Toast.LENGTH_SHORT).show()

            }

            // Only stores state: the user still has to enter the code, which is then checked
            // through verifyPhoneNumberWithCode with this id.
            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken,
            ) {

                Log.d(TAG_GOOGLE, "onCodeSent:$verificationId")
                storedVerificationId = verificationId
                resendToken = token

            }
        }
    }


    /**
     * Registered once in onCreate. The callback fires only after onActivityResult forwards the
     * result to callbackManager.
     */
    private fun registerFacebookCallBack(){
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager,object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult?) {
                Log.d("Success", "Login")
                // A null loginResult throws at this assertion, before any Firebase call.
                handleFacebookAccessToken(loginResult!!.accessToken)
            }

            override fun onCancel() {
                Toast.makeText(this@LoginActivity,"Login Cancel", Toast.LENGTH_LONG).show()

            }

            override fun onError(exception: FacebookException) {
                Toast.makeText(this@LoginActivity,exception.message, Toast.LENGTH_LONG).show()
            }
        })

    }




    /**
     * Opens the Google account chooser. Its result comes back in onActivityResult under
     * RC_SIGN_IN.
     */
    internal fun googleSignIn() {
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)

    }
    /**
     * Asks Facebook for the email and public_profile permissions. The Facebook button in
     * LoginScreen makes the same call inline.
     */
    internal fun signInWithFacebook() = LoginManager.getInstance().logInWithReadPermissions(this, callbackManager, listOf("email", "public_profile"))

    /**
     * The phone number is passed to Firebase unchanged. After the 60-second timeout Firebase stops
     * waiting for automatic retrieval. setActivity ties the callbacks to this activity's
     * lifecycle.
     */
    internal fun startPhoneNumberVerification(phoneNumber: String) {
        val options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phoneNumber)       // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(this)                 // Activity (for callback binding)
            .setCallbacks(callbacks)          // OnVerificationStateChangedCallbacks
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)

    }

    /**
     * A null verificationId throws NullPointerException at the assertion. The caller normally
     * passes storedVerificationId, which stays empty until a code has been sent.
     */
    internal fun verifyPhoneNumberWithCode(verificationId: String?, code: String) {
        val credential = PhoneAuthProvider.getCredential(verificationId!!, code)
        signInWithPhoneAuthCredential(credential)
    }
    internal fun resendVerificationCode(phoneNumber: String,
                                       token: PhoneAuthProvider.ForceResendingToken?) {
        // Built with the same number, timeout, activity and callbacks as the first request, so a
        // resent code reaches onCodeSent the same way.
        val optionsBuilder = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phoneNumber)       // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(this)                 // Activity (for callback binding)
            .setCallbacks(callbacks)          // OnVerificationStateChangedCallbacks
        if (token != null) {
            optionsBuilder.setForceResendingToken(token)     // callback's ForceResendingToken
        }
        PhoneAuthProvider.verifyPhoneNumber(optionsBuilder.build())


    }

    /**
     * Shared by auto-completed verification and by manually entered codes. On success the login
     * mode is saved as "Phone" before routing.
     */
    @ExperimentalFoundationApi
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    setUserData("Phone")
                    signIn()
                } else {
                    // Sign in failed, display a message and update the UI
                    Log.w(TAG_GOOGLE, "signInWithCredential:failure", task.exception)
                    // At this stage an invalid-credentials error means the entered code did not
                    // match the verification id, so it is reported as a wrong OTP.
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        // The verification code entered was invalid
                        Toast.makeText(this,"Invalid OTP",Toast.LENGTH_SHORT).show()

                    }else{
                        Toast.makeText(this,task.exception.toString(),Toast.LENGTH_SHORT).show()
                    }

                }
            }

    }

    /**
     * Google results are recognised by RC_SIGN_IN. Any other code goes to Facebook, so a result
     * started elsewhere with another code would also reach callbackManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN){

            // getResult throws ApiException when the user cancels or Google sign-in fails. The
            // handler below only logs it and shows the user nothing.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)!!
                Log.d(TAG_GOOGLE, "firebaseAuthWithGoogle:" + account.id)
                // The assertion throws NullPointerException, which this catch block does not
                // handle, if the account carries no ID token.
                firebaseAuthWithGoogle(account.idToken!!)
            } catch (e: ApiException) {
                // Google Sign In failed, update UI appropriately
                Log.w(TAG_GOOGLE, "Google sign in failed", e)

            }

        }else{
            // callbackManager hands the result to the FacebookCallback registered in
            // registerFacebookCallBack, which then calls handleFacebookAccessToken.
            callbackManager.onActivityResult(requestCode, resultCode, data);

        }

    }

    /**
     * Builds a Firebase credential from the Google ID token, with no access token. A failed
     * Firebase sign-in is only logged, so the screen stays as it was.
     */
    @ExperimentalFoundationApi
    private fun firebaseAuthWithGoogle(idToken: String) {

        val credential = GoogleAuthProvider.getCredential(idToken, null)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    setUserData("google")
                    signIn()

                } else {
                    // If sign in fails, display a message to the user.
                    Log.w(TAG_GOOGLE, "signInWithCredential:failure", task.exception)


                }
            }

    }


    /**
     * finish() removes login from the back stack, so back from the questionnaire leaves the app
     * instead of returning here.
     */
    @ExperimentalFoundationApi
    private fun startQuestionnaire(){
        startActivity(Intent(this,QuestionnaireActivity::class.java))
        finish()
    }

    /**
     * The mode labels are stored as passed: "Phone", "google" and "fb". With no current user
     * nothing is written. Phone number and email are saved only when the provider supplied them,
     * so a phone sign-in usually stores a number and a Google sign-in an email.
     */
    private fun setUserData(from: String){
        val currentUser = auth.currentUser
        if (currentUser != null) {
            preferenceManager.setUId(currentUser.uid)
            preferenceManager.setLoginMode(from)
            currentUser.phoneNumber?.let {
                preferenceManager.setPh(it)
            }
            currentUser.email?.let {
                preferenceManager.setEmail(it)
            }
        }

    }
    /**
     * Every caller runs it only after a successful Firebase sign-in and setUserData, so the view
     * model's request runs with the new user already saved.
     */
    @ExperimentalFoundationApi
    private fun signIn() {

        // The observer is bound to this activity's lifecycle. A non-null name means an existing
        // account and goes to matches. Null goes to the questionnaire. Both paths finish this
        // activity, so back does not return to login. A try after a request that could not be made
        // replaces the earlier observer, so only one screen is started.
        loginViewModel.signIn().apply { removeObservers(this@LoginActivity) }.observe(this) {
            if (it != null) {
                startMatches(it)

            }else{
                startQuestionnaire()

            }
        }
    }

    /**
     * The extras tell MatchesActivity the user already exists and give the name returned by the
     * view model. finish() keeps back from returning to login.
     */
    private fun startMatches(name: String){
        startActivity(Intent(this, MatchesActivity::class.java).apply {
            putExtra("EXISTING_USER", true)
            putExtra("NAME" ,name)
        })
        this@LoginActivity.finish()
    }



    /**
     * The NavHost starts at "Login". Only the Login destination gets this activity, for the
     * sign-in calls. The Terms destination gets just the controller, to navigate back.
     */
    @ExperimentalFoundationApi
    @Composable
    fun LoginNav(){
        val navController = rememberNavController()

            NavHost(navController = navController, startDestination = "Login"){
                composable("Login"){
                    LoginNavLoginDestination(this@LoginActivity,navController)(it)
                }
                composable("Terms"){
                    LoginNavTermsDestination(navController)(it)
                }
            }

    }
    /**
     * isProgress swaps the loading indicator for the terms view. onClick is called when the
     * consent text is tapped.
     */
    @ExperimentalFoundationApi
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun LoginScreen(
        isProgress : Boolean,
        onClick: () -> Unit,
    ) {


        // Phone and email field flags are set by the two login buttons so that at most one input
        // field shows at a time.
        val showPhoneField = remember { mutableStateOf(false) }
        var showEmailField = remember { mutableStateOf(false) }
        // These flags drive a chain of animations: each one's finishedListener sets the next one's
        // flag, so the buttons slide in one after another.
        var isAnimationStarted by remember { mutableStateOf(false) }
        var googleAnimation by remember { mutableStateOf(false) }
        var facebookAnimation by remember { mutableStateOf(false) }
        var isVisible by remember { mutableStateOf(false) }
        val showOtpField = remember { mutableStateOf(false) }
        val isPhoneLogin = remember { mutableStateOf(false) }
        val isEmailLogin = remember { mutableStateOf(false) }
        var termsAnimation by remember { mutableStateOf(false) }
        var phoneAnimation by remember { mutableStateOf(false) }
        var isTextAnimation by remember { mutableStateOf(false) }
        var loginTextAnimation by remember { mutableStateOf(false) }


            // When isVisible turns true, the login partition's width animates from 800dp to 0dp
            // and its x offset from -10 to 0.
            val transition = updateTransition(isVisible, label = "")

            val logoWidth by transition.animateDp(
                label = ""
            ) { isVisible ->
                if (isVisible) 0.dp else 800.dp
            }
            val frogLogoX by transition.animateFloat(
                label = ""
            ) { isVisible ->
                if (isVisible) 0f else -10f
            }

            // The terms partition does the same from 400dp and -90. It starts 400 ms later, when
            // the effect below sets termsAnimation.
            val termsTransition = updateTransition(termsAnimation, label = "")

            val termsLogoWidth by termsTransition.animateDp(
                label = ""
            ) { isVisible ->
                if (isVisible) 0.dp else 400.dp
            }
            val termsFrogLogoX by termsTransition.animateFloat(
                label = ""
            ) { isVisible ->
                if (isVisible) 0f else -90f
            }

            // Alpha shared by the terms art, the terms text, the OTP image and the terms
            // partition. Tapping phone login sets loginTextAnimation to false, which fades all of
            // them back to 0.
            val tText = animateFloatAsState(
                if (loginTextAnimation) 1f else 0f ,
                animationSpec = tween(
                    durationMillis = 500,
                    delayMillis = 100,
                    easing = LinearEasing
                ),
                finishedListener = {}
            )

            // When the fade-in ends, isAnimationStarted is set and the button chain starts. The
            // Google button is the first to slide.
            val textAlpha = animateFloatAsState(
                if (isTextAnimation) 1f else 0f,
                animationSpec = tween(
                    durationMillis = 500,
                    delayMillis = 100,
                    easing = LinearEasing
                ),
                finishedListener = {
                    isAnimationStarted = true
                }
            )

            // OvershootInterpolator pushes progress past 1 before settling, so each button slides
            // slightly past its place and springs back. Google starts 200 px above and ends at 0.
            val googleTranslateAnimation = animateFloatAsState(
                if (isAnimationStarted) 0f else -200f,
                animationSpec = tween(
                    durationMillis = 300,
                    delayMillis = 20,
                    easing = { OvershootInterpolator().getInterpolation(it) }
                ),
                finishedListener = {
                    googleAnimation = true
                }
            )

            // Starts only once the Google slide has finished, from 300 px above its final place.
            val facebookTranslateAnimation =   animateFloatAsState(
                if (googleAnimation) 0f else -300f ,
                animationSpec = tween(
                    durationMillis = 300,
                    delayMillis = 20,
                    easing = { OvershootInterpolator().getInterpolation(it) }
                ),
                finishedListener = {
                    facebookAnimation = true
                }
            )
            // Runs after the Facebook slide. When it finishes, it sets phoneAnimation, the last
            // step of the chain.
            val emailTranslateAnimation by animateFloatAsState(
                if (facebookAnimation) 0f else 200f ,
                animationSpec = tween(
                    durationMillis = 300,
                    delayMillis = 20,
                    easing = { OvershootInterpolator().getInterpolation(it) }
                ),
                finishedListener = {
                    phoneAnimation = true
                }
            )
            // The phone button starts 300 px to the right and slides to 0. Nothing waits on its
            // end.
            val phoneTranslateAnimation by animateFloatAsState(
                if (phoneAnimation) 0f else 300f ,
                animationSpec = tween(
                    durationMillis = 300,
                    delayMillis = 20,
                    easing = { OvershootInterpolator().getInterpolation(it) }
                )
            )

            // The key is the constant true, so the effect runs once while the screen stays
            // composed. Timeline: 0 ms partition, 400 ms terms, 700 ms text fade (100 ms delay
            // plus 500 ms, ending near 1300 ms), then Google near 1620 ms, Facebook 1940 ms, email
            // 2260 ms and phone 2580 ms, each 20 ms delay plus 300 ms.
            LaunchedEffect(true){
                isVisible = true
                delay(400)
                termsAnimation = true
                delay(300)
                isTextAnimation = true
                loginTextAnimation = true
            }


        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // Every top-level child is placed through these references. Refs like Loading and
            // Bottom are used by siblings before they are declared.
            val (Background , Logo, Loading, Bottom, Terms,
                Login, LoginScreenPartition,
                PhLogin, EmLogin, TermsPartition) = createRefs()
            // One guideline is at half from the start and the other at half from the end, so both
            // mark the same vertical centre line.
            val leftScreen = createGuidelineFromStart(0.5f)
            val rightScreen = createGuidelineFromEnd(0.5f)


            // Linked on all four sides with fillToConstraints, so the background stretches to the
            // full layout.
            Image(painter = painterResource(id = R.drawable.ic_login_background),
                contentDescription = "" ,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.constrainAs(Background){
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
            )
            // The logo sits 20dp above the Loading reference, which holds either the loading view
            // or, through the terms view, the area it shares.
            Image(painter = painterResource(id = R.drawable.ic_new_logo),
                contentDescription = "",
                contentScale = ContentScale.FillWidth ,
                modifier = Modifier.constrainAs(Logo){
                    bottom.linkTo(Loading.top , margin = 20.dp)
                    start.linkTo(parent.start , margin = 20.dp)
                    end.linkTo(parent.end , margin = 20.dp)
                    width = Dimension.fillToConstraints
                }

            )
            // The two TermsCIView calls get opposite visibilities, so while isProgress is true the
            // loading image shows and the terms image is hidden, and the other way round.
            TermsCIView(assetImage = R.drawable.ic_loading, assetImageSize = 17 ,
                maxRatio = 0.8f , maxWidth = rightScreen ,
                parentRef = parent , thisRef = Loading , leftRef = leftScreen ,
                rightRef = rightScreen ,
                bottomRef = Bottom, visibility = isProgress, Margin = 20)
            TermsCIView(assetImage = R.drawable.ic_terms, assetImageSize = 90 , maxHeight = 0.20f ,
                parentRef = parent , thisRef = Terms , bottomRef = Loading ,
                visibility = !isProgress, rightRef = rightScreen ,
                leftRef = leftScreen , topRef = parent ,
                Margin = 40 )

            // The bottom panel has a preferred height of 800dp, anchored to the parent's bottom.
            // It holds the terms art, the consent text and the Google and Facebook buttons.
            ConstraintLayout(modifier = Modifier
                .constrainAs(Bottom) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.preferredValue(800.dp)
                }) {
                val ( TermsBottom , LoginScreenBottomImg,
                    GoogleL, FaceL,  LoginL, TermsT
                ) =  createRefs()
                // Marks 35% of the panel's height from its bottom. The Facebook button stretches
                // down to it.
                val bottomImageGuideline = createGuidelineFromBottom(0.35f)


                Image(painter = painterResource(id = R.drawable.ic_terms_bottom), contentDescription = "",
                    contentScale = ContentScale.FillBounds,
                    alpha = tText.value,
                    modifier = Modifier
                        .constrainAs(TermsBottom) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                )
                // Fades in with tText, like the image under it, so it disappears too when phone
                // login is chosen.
                LoginForTermsText(text = "I AGREE TO TERMS AND CONDITIONS",
                    typography =  MaterialTheme.typography.subtitle2 ,colour = Color.Black ,
                    constraintLayoutScope = this, padding = 400  ,text1Ref = TermsT ,
                    parent = parent , bottom = TermsBottom ,Alpha = tText.value ,
                    topMargin = 300
                    )


                // Held 200dp above the panel bottom. Its alpha follows textAlpha, so it appears
                // together with the login text.
                Image(painter = painterResource(id = R.drawable.ic_login_bottom), contentDescription = "",
                    contentScale = ContentScale.FillBounds,
                    alpha = textAlpha.value,
                    modifier = Modifier
                        .constrainAs(LoginScreenBottomImg) {
                            bottom.linkTo(parent.bottom , margin = 200.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            height = Dimension.preferredValue(800.dp)
                            width = Dimension.fillToConstraints
                        }
                )
                // Tapping the consent text only forwards to onClick, which the caller uses to open
                // the terms.
                LoginBottomInnerContent(textAlpha = textAlpha.value ,
                    onTermsNeed = { onClick.invoke()

                    },text = "WE NEED YOUR CONSENT TO USER SOME DATA." ,
                    textH = 45, textHeight = 100 ,thisRef = LoginL ,bottomRef = LoginScreenBottomImg,
                    parentRef = parent , constraintLayout = this ,
                    context = this@LoginActivity, clickAlpha = 0.6f, clickableWidth = 250)

                // Facebook button: its height fills the space between the login text and the 35%
                // guideline. It slides vertically with facebookTranslateAnimation, and a click
                // starts the same Facebook login as signInWithFacebook.
                Image(painter = painterResource(id = R.drawable.ic_buttons_img), contentDescription = "",
                    modifier = Modifier
                        .constrainAs(FaceL) {
                            top.linkTo(LoginL.bottom, margin = 20.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(bottomImageGuideline)
                            height = Dimension.fillToConstraints
                            width = Dimension.percent(0.9f)
                        }
                        .graphicsLayer(
                            translationY = facebookTranslateAnimation.value
                        )
                        .clickable {
                            LoginManager
                                .getInstance()
                                .logInWithReadPermissions(
                                    this@LoginActivity,
                                    callbackManager,
                                    listOf("email", "public_profile")
                                )
                        }
                )

                // Google button: it sits 20dp above the Facebook button and stretches up to 10dp
                // from the panel top. It slides with googleTranslateAnimation and calls
                // googleSignIn when tapped.
                Image(painter = painterResource(id = R.drawable.ic_buttons_img), contentDescription = "",
                    modifier = Modifier
                        .constrainAs(GoogleL) {
                            bottom.linkTo(FaceL.top, margin = 20.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top, margin = 10.dp)
                            height = Dimension.fillToConstraints
                            width = Dimension.percent(0.9f)

                        }
                        .graphicsLayer(
                            translationY = googleTranslateAnimation.value
                        )


                        .clickable {
                            googleSignIn()
                        }
                )

            }
            // Login area, anchored 100dp above the outer bottom, holding the OTP view, the LOGIN
            // title and the phone and email buttons.
            ConstraintLayout(modifier = Modifier
                .constrainAs(Login) {
                    bottom.linkTo(parent.bottom, margin = 100.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints

                }
            ) {
                // Bottom here is a new reference local to this nested layout and shadows the outer
                // Bottom inside this block.
                val (Bottom, Text1,
                    LoginImg, Text, Text2, otpVerify) = createRefs()

                // The OTP text is placed between these guidelines, at 20% and 80% of the width
                // from the start.
                val startGuideline = createGuidelineFromStart(0.2f)
                val endGuideline = createGuidelineFromStart(0.8f)

                // The OTP image and its text are composed only while showOtpField is true, and
                // they fade with tText.
                if (showOtpField.value) {
                    Image(painter = painterResource(id = R.drawable.ic_otp_verify), contentDescription = "",
                        contentScale = ContentScale.FillWidth ,
                        alpha = tText.value ,
                        modifier = Modifier
                            .constrainAs(otpVerify) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                width = Dimension.fillToConstraints
                            }
                    )

                    otpScreenText(context = this@LoginActivity, start = startGuideline ,
                        end = endGuideline, tText = tText.value,
                        constraintLayoutScope = this , height = 150,
                        top =  50, bottom = 90, text1Ref = Text1,
                        text2Ref = Text, text3Ref = Text2, parent = parent ,
                        topRef = otpVerify, colorContrast = 0.1f)
                }



                LoginLogoView(text = "LOGIN",typography = MaterialTheme.typography.subtitle1,
                    Alpha = textAlpha.value ,Radius = 100, TextH = 50 ,
                    thisRef = LoginImg ,bottomRef = Bottom ,parentRef = parent ,
                    constraintLayoutScope = this)

                // The phone button slides in last, horizontally, with phoneTranslateAnimation.
                // Tapping it selects phone mode and shows the phone field. It also turns off
                // loginTextAnimation, fading the terms and OTP parts out while textAlpha stays at
                // 1.
                Image(painter = painterResource(id = R.drawable.ic_phone), contentDescription = "",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .constrainAs(PhLogin) {
                            bottom.linkTo(EmLogin.top , margin = 20.dp)
                            start.linkTo(parent.start, margin = 10.dp)
                            height = Dimension.fillToConstraints
                            width = Dimension.percent(0.45f)
                        }
                        .graphicsLayer(
                            translationX = phoneTranslateAnimation
                        )
                        .clickable {
                            isPhoneLogin.value = true
                            isEmailLogin.value = false
                            showPhoneField.value = true
                            showEmailField.value = false
                            isTextAnimation = true
                            loginTextAnimation = false

                        }
                )
                // Selects email mode and shows the email field in place of the phone field. Unlike
                // the phone button, it leaves the text animations unchanged.
                Image(painter = painterResource(id = R.drawable.ic_email), contentDescription = "",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .constrainAs(EmLogin) {
                            bottom.linkTo(parent.bottom , margin = 40.dp)
                            start.linkTo(parent.start, margin = 10.dp)
                            height = Dimension.fillToConstraints
                            width = Dimension.percent(0.45f)
                        }
                        .clickable {
                            isEmailLogin.value = true
                            isPhoneLogin.value = false
                            showEmailField.value = true
                            showPhoneField.value = false
                        }
                )
                Image(painter = painterResource(id = R.drawable.ic_buttons_img), contentDescription = "",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .constrainAs(LoginImg) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            height = Dimension.fillToConstraints
                            width = Dimension.percent(0.9f)

                        }
                )

            }
            // Shown only while isProgress is true. It takes the Loading reference, which the
            // loading TermsCIView also uses.
            if (isProgress){
                LoginProgressBar(modifier = Modifier
                    .constrainAs(Loading) {
                        top.linkTo(parent.top, margin = 700.dp)
                        start.linkTo(parent.start, margin = 150.dp)
                        end.linkTo(parent.end, margin = 125.dp)
                        width = Dimension.wrapContent
                    },
                    image = R.drawable.ic_loading,
                    loadingTxt = " Loading...")
            }
            // The login partition's width and offset come from the isVisible transition. Its alpha
            // is fixed at 1.
            LoginPartitionImage(scope = this,
                LoginScreenPartition = LoginScreenPartition, leftScreen = leftScreen, rightScreen = rightScreen, parent = parent,
                Login = Login, Terms = Terms, guideline = Background, LogoWidth = logoWidth, FrogLX = frogLogoX,
                Alpha = 1f, Image = R.drawable.ic_login_screen_partition) {

            }
             // The terms partition uses the terms transition and fades with tText, so it hides
             // along with the other terms parts.
             LoginPartitionImage(scope = this,
                 LoginScreenPartition = TermsPartition, leftScreen = leftScreen, rightScreen = rightScreen, parent = parent,
                 Login = Terms, Terms = Bottom, guideline = Background, LogoWidth = termsLogoWidth, FrogLX = termsFrogLogoX,
                 Alpha = tText.value, Image = R.drawable.ic_terms_partition) {

             }
             // Composed only after the email button is tapped, and placed relative to EmLogin.
             if (showEmailField.value) {
                 LoginBottomEmailBackground(constraintLayoutScope = this , leftRef = leftScreen ,
                     rightRef = rightScreen , bottomRef = Bottom ,
                     textAlpha = textAlpha.value , parentRef = parent,
                     typography =  MaterialTheme.typography.subtitle1, colour = Color.Black,
                    Bottom = 10,  RefOne = EmLogin, Image = R.drawable.ic_type_email_address ,
                     text = "Type your email address" , context = this@LoginActivity)
             }

             // Composed only after the phone button is tapped. The "+1" text is shown as written.
             if (showPhoneField.value) {
                 LoginBottomPhoneBackground(constraintLayoutScope = this , leftRef = leftScreen ,
                     rightRef = rightScreen , bottomRef = Bottom , RefOne = PhLogin ,
                     textAlpha = textAlpha.value , parentRef = parent,
                     typography =  MaterialTheme.typography.subtitle1, colour = Color.Black,
                     Bottom = 0,  Image = R.drawable.ic_type_phone_number ,
                     text = "+1" , context = this@LoginActivity)
             }

            }
        }

    }

    /**
     * Turns the Facebook access token string into a Firebase credential. On success the mode is
     * saved as "fb" and routing runs through signIn. On failure a short toast appears, using
     * baseContext.
     */
    private fun handleFacebookAccessToken(token: AccessToken) {
        Log.d("FACEBOOK", "handleFacebookAccessToken:$token")
        val credential = FacebookAuthProvider.getCredential(token.token)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    setUserData("fb")
                    signIn()
                } else {
                    // If sign in fails, display a message to the user.
                    Log.w(TAG_GOOGLE, "signInWithCredential:failure", task.exception)
                    Toast.makeText(baseContext, "Authentication failed.",
                        Toast.LENGTH_SHORT).show()

                }
            }
    }



}
