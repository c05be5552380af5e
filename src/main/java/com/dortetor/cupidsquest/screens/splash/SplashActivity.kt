/*
 * Shows a shrinking logo animation while the view model loads startup data, then sends the user to
 * the next screen based on stored preferences. onCreate calls setInitialData before composing, and
 * the composable calls setReportInfo once the animation and a pause finish. The screen observes
 * viewModel.response: Error or Failed shows a warning dialog whose dismissal calls reInitateState,
 * and Success picks the login, questionnaire, matches or main activity from preferenceManager
 * fields and then finishes the splash.
 */
package com.dortetor.cupidsquest.screens.splash

import android.content.Intent
import android.os.Bundle
import android.view.animation.OvershootInterpolator
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.preference.PreferenceManager
import com.dortetor.cupidsquest.screens.login.LoginActivity
import com.dortetor.cupidsquest.screens.main.MainActivity
import com.dortetor.cupidsquest.screens.main.profileScreen.WarningDialog
import com.dortetor.cupidsquest.screens.matches.MatchesActivity
import com.dortetor.cupidsquest.screens.questionnaire.QuestionnaireActivity
import com.dortetor.cupidsquest.ui.theme.CupidsQuestTheme
import com.dortetor.cupidsquest.utils.API_UI_STATE
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay

@ExperimentalFoundationApi
@ExperimentalMaterialApi
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    /**
     * Injected by Hilt and read only in the Success branch, where its uid, token and
     * profileMatched values choose the next activity.
     */
    @Inject
    lateinit var preferenceManager: PreferenceManager
    /**
     * Scoped to this activity by viewModels(); its response LiveData drives the dialog and the
     * navigation below.
     */
    private val viewModel : SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // Runs before setContent, so it is called ahead of the first composition that observes
         // response.
         viewModel.setInitialData()
        setContent {
            CupidsQuestTheme {
                Surface(color = MaterialTheme.colors.background) {

                    SplashScreen()


                }}}}

    @ExperimentalFoundationApi
    @Composable
    fun SplashScreen(){

           // remember keeps the same Animatable across recompositions, so a change in response
           // does not restart the scale from 1f.
           val scale = remember {
            Animatable(1f)
        }

        // The value is null until the LiveData emits, and null falls into the else branch, which
        // adds nothing to the screen.
        val state = viewModel.response.observeAsState()

        // AnimationEffect
        LaunchedEffect(key1 = true) {
            // animateTo suspends until the animation ends, scaling from 1 to 0.5 over 2000 ms. The
            // overshoot easing with tension 5f swings past the target before it settles. With the
            // 1000 ms delay, setReportInfo is called about 3 s after the screen appears.
            scale.animateTo(
                targetValue = 0.5f,
                animationSpec = tween(
                    durationMillis = 2000,
                    easing = {
                        OvershootInterpolator(5f).getInterpolation(it)
                    }
                )

            )
          delay(1000)
            viewModel.setReportInfo()
        }


        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Drawn first inside the Box, so the logo column is stacked on top of it.
            AppBackground()
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // scale.value is read here, so the logo redraws on each animation frame.
                Image(
                    painter = painterResource(id = R.drawable.logo),
                    contentDescription = "Logo",
                    modifier = Modifier.size(220.dp, 230.dp).scale(scale.value)
                )

            }

        }

        // Placed after the Box, so the dialog appears over the logo.
        when(state.value){
            is API_UI_STATE.Error, is API_UI_STATE.Failed -> WarningDialog(
                message = "Unable to connect",
                color = Color.Blue,
                isDialogOpen = true,
                onDismissRequest = { viewModel.reInitateState() }
            )

            is API_UI_STATE.Success -> LaunchedEffect(key1 = Unit) {

                // The checks run in order and stop at the first match. An empty uid goes to login.
                // Otherwise an empty token goes to the questionnaire. Otherwise profileMatched
                // false goes to matches, and only when all three checks pass does MainActivity
                // open.
                if (preferenceManager.uid == ""){
                    Intent(this@SplashActivity, LoginActivity::class.java).also {
                        startActivity(it)
                    }
                }else{
                    if (preferenceManager.token == ""){
                        Intent(this@SplashActivity, QuestionnaireActivity::class.java).also {
                            startActivity(it)
                        }
                    }else{
                        if (!preferenceManager.profileMatched){
                            Intent(this@SplashActivity, MatchesActivity::class.java).also {
                                // Passes EXISTING_USER as true along with the stored name to
                                // MatchesActivity.
                                it.putExtra("EXISTING_USER",true)
                                it.putExtra("NAME", preferenceManager.name)
                                startActivity(it)
                            }

                        }else{
                            Intent(this@SplashActivity, MainActivity::class.java).also {
                                startActivity(it)
                            }
                        }



                    }
                }


                // Runs after whichever activity was started, so the splash leaves the back stack.
                // The Unit key keeps this block from re-running while the state stays Success.
                finish()
            }

            else -> {}

        }


    }

}
