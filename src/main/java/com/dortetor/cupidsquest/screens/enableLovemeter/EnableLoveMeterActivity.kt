/*
 * Shows the love meter settings screen: a switch backed by a stored preference and, while that
 * preference is on, a question card fed by a view model. Compose state is built from the
 * preference and from LiveData streams on the view model, so the card redraws as the fetch status,
 * question data and completion flag arrive. Turning the preference on brings the question branch
 * into composition, which starts the fetch. Tapping an option records its text and index locally,
 * and NEXT sends the question id with the index holder to the view model. After the layout, the
 * fetch status picks a dialog, a toast or nothing, and failure statuses are reset once their toast
 * is shown.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.AppCommonButton
import com.dortetor.cupidsquest.preference.PreferenceManager
import com.dortetor.cupidsquest.ui.theme.CupidsQuestTheme
import com.dortetor.cupidsquest.ui.theme.screen_modifier
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Activity whose preferenceManager is field-injected by Hilt and whose view model is scoped to the
 * activity; onCreate only installs the theme and the screen composable.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@AndroidEntryPoint
class EnableLoveMeterActivity : Hilt_EnableLoveMeterActivity() {
    /**
     * Filled by Hilt during super.onCreate, then read on the first composition and again on every
     * recomposition that chooses the enabled or disabled branch.
     */
    @Inject
    lateinit var preferenceManager: PreferenceManager
    /**
     * Created lazily on first access and kept in the activity's ViewModelStore, so fetched data
     * and statuses survive configuration changes while the remembered UI state below does not.
     */
    private val viewModel: EnableLoveMeterViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before setContent: Hilt injects preferenceManager here, and the composable
        // reads it during its first composition.
        super.onCreate(savedInstanceState)
        setContent {
            CupidsQuestTheme {
                EnableLoveMeter()
            }
        }
    }

    /**
     * Builds the whole screen from remembered local state, the stored preference and the view
     * model's LiveData, then handles the fetch status after the layout. Any change to an observed
     * value recomposes this method, which also re-reads preferenceManager.loveMeterEnabled for the
     * branch choice.
     */
    @Composable
    @ExperimentalFoundationApi
    fun EnableLoveMeter() {
        // This starts from the stored preference, and remember keeps it across recompositions.
        // The Switch writes its changes back to the preference.
        val loveMeterEnabled = remember { mutableStateOf(preferenceManager.loveMeterEnabled) }
        // Starts true and is handed to the not-selected dialog below; nothing else in this method
        // writes it.
        val showNotSelectedDialog = remember { mutableStateOf(true) }
        // observeAsState yields null until the LiveData first emits, so every read of these states
        // below has to cope with a null value.
        val questionsCompleted = viewModel.onQuestionsCompleted.observeAsState()
        // Drives the when block after the layout; the writes to the underlying LiveData made there
        // feed back into this state and recompose the screen.
        val onGetQuestionsStatus = viewModel.onGetQuestionsAPIStatus.observeAsState()
        // Holds the fetched payload whose question id NEXT sends; it is read only inside that
        // click handler.
        val questionFetched = viewModel.onGetQuestionsFetched.observeAsState()
        val questionTitle = viewModel.questionTitle.observeAsState()
        val questionOptions = viewModel.questionOptions.observeAsState()
        val dataItemsList = viewModel.dataItemsList.observeAsState()
        // Text of the chosen option; each row compares its own item with this value to decide
        // whether it is drawn as selected.
        val questionOption = remember { mutableStateOf("") }
        // Index of the chosen option in the option list, -1 until a row is tapped; NEXT passes
        // this state holder itself, not its current Int.
        val onOptionSelected = remember { mutableStateOf(-1) }
        Box(modifier = Modifier.fillMaxSize()) {
            AppBackground()
            // Header column with the back icon and title; the Box stacks the next column on top of
            // it, so the 50.dp top padding on the switch row is what keeps that row clear of this
            // header.
            Column(
                modifier = screen_modifier,
                horizontalAlignment = Alignment.Start
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column() {
                        Image(
                            painter = painterResource(id = R.drawable.ic_back),
                            contentDescription = ""
                        )
                    }
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Text(
                            text = stringResource(id = R.string.txt_cupid_love_meter),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(start = 45.dp),
                            color = Color.White,
                            fontSize = 20.sp,
                            fontFamily = FontFamily(Font(R.font.googlesans_bold)),
                        )
                    }
                }
            }
            Column(
                modifier = screen_modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 50.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(id = R.string.txt_enable_love_meter),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(R.font.googlesans_bold)),
                    )
                    // The local write redraws the switch and schedules a recomposition; the
                    // preference write in the same callback lands before that recomposition runs,
                    // so the enabled branch below flips in the same pass.
                    Switch(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = Color.Blue,
                            uncheckedThumbColor = Color.White,
                        ),
                        checked = loveMeterEnabled.value,
                        onCheckedChange = {
                            loveMeterEnabled.value = it
                            preferenceManager.setLoveMeterEnabled(it)
                        }
                    )
                }
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 15.dp),
                    text = stringResource(id = R.string.txt_cupid_love_meter_desc),
                    color = Color.White,
                    fontSize = 13.sp,
                    fontFamily = FontFamily(Font(R.font.googlesans_regular)),
                    textAlign = TextAlign.Start,
                )

                // The branch is chosen from the stored preference, which the Switch writes.
                // Pressing "Redeem Coins" changes only the local state.
                if (preferenceManager.loveMeterEnabled) {
                    // Fetched once each time this branch enters composition.
                    LaunchedEffect(Unit) { viewModel.getLoveMeterQuestions() }
                    // Only an explicit NO shows the question card; a null value before the first
                    // emission falls to the completed branch, so the completed image can appear
                    // until the view model reports.
                    if (questionsCompleted.value == EnableLoveMeterViewModel.QuestionsCompleted.NO) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(top = 15.dp)
                                .background(Color.White),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(start = 25.dp, top = 10.dp, end = 25.dp, bottom = 25.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // The title is drawn only once questionTitle holds a value.
                                questionTitle.value?.let {
                                    Text(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 5.dp),
                                        text = it,
                                        color = Color.Black,
                                        fontSize = 15.sp,
                                        fontFamily = FontFamily(Font(R.font.googlesans_bold)),
                                        textAlign = TextAlign.Start,
                                    )
                                }
                                // With no list yet, no options are drawn, and NEXT still sends the
                                // current index, -1 if nothing was picked.
                                dataItemsList.value?.let {
                                    Column(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                                            // Row and radio button share the same click action, so
                                            // tapping either records the same text and index.
                                            // indexOf returns the first match: with items [A, B,
                                            // A], tapping the third row stores index 0, and both A
                                            // rows show as selected because selection compares
                                            // text.
                                            for (item in it) {
                                                Row(
                                                    Modifier
                                                        .fillMaxWidth()
                                                        .selectable(
                                                            selected = (questionOption.value == item),
                                                            onClick = {
                                                                questionOption.value = item
                                                                onOptionSelected.value = it.indexOf(item)
                                                            }
                                                        ),
                                                    horizontalArrangement = Arrangement.Start,
                                                    verticalAlignment = Alignment.Top
                                                ) {
                                                    RadioButton(
                                                        selected = (questionOption.value == item),
                                                        onClick = {
                                                            questionOption.value = item
                                                            onOptionSelected.value = it.indexOf(item)
                                                        },
                                                        modifier = Modifier.padding(start = 5.dp),
                                                        colors = RadioButtonDefaults.colors(
                                                            selectedColor = Color.Magenta
                                                        )
                                                    )
                                                    // item!! throws on a null entry, so the list must
                                                    // hold only non-null option texts.
                                                    Text(
                                                        modifier = Modifier.padding(start = 5.dp).align(Alignment.CenterVertically),
                                                        text = item!!,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                            // Drawn over the options column in the same Box; Arrangement.Bottom
                            // pins NEXT to the bottom edge of the card while the options flow from
                            // the top.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(start = 25.dp, top = 10.dp, end = 25.dp, bottom = 25.dp),
                                verticalArrangement = Arrangement.Bottom,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                AppCommonButton(
                                    text = "NEXT",
                                    fontSize = 15
                                ) {
                                    // Both !! assertions throw if no payload has been fetched or
                                    // it carries no question, so NEXT assumes a finished fetch.
                                    // The view model receives the onOptionSelected holder and
                                    // reads the index from it.
                                    viewModel.updateLoveMeterAnswer(questionFetched.value!!.question!!.qid, onOptionSelected)
                                }

                            }
                        }
                    } else {
                        // Completed card, shown for any completion value other than NO, null
                        // included.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(top = 15.dp)
                                .background(Color.White),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(start = 25.dp, top = 10.dp, end = 25.dp, bottom = 25.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                questionTitle.value?.let {
                                    Text(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 5.dp),
                                        text = it,
                                        color = Color.Black,
                                        fontSize = 15.sp,
                                        fontFamily = FontFamily(Font(R.font.googlesans_bold)),
                                        textAlign = TextAlign.Start,
                                    )
                                }
                                // Fills the rest of the card below the title.
                                Image(modifier = Modifier.fillMaxSize().align(Alignment.CenterHorizontally), painter = painterResource(id = R.drawable.questions_completed), contentDescription = "Logo")
                            }
                        }
                    }
                } else {
                    // Shown while the stored preference is off: artwork, title, note and a button.
                    Column(verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.Start, modifier = Modifier.fillMaxWidth().padding(top= 30.dp)) {
                        Image(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            painter = painterResource(id = R.drawable.img_enable_love_meter),
                            contentDescription = "Logo"
                        )
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 20.dp),
                            text = stringResource(id = R.string.txt_cupid_love_meter),
                            color = Color.White,
                            fontSize = 18.sp,
                            fontFamily = FontFamily(Font(R.font.googlesans_bold)),
                            textAlign = TextAlign.Center,
                        )
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 15.dp),
                            text = stringResource(id = R.string.txt_cupid_love_meter_note),
                            color = Color.White,
                            fontSize = 13.sp,
                            fontFamily = FontFamily(Font(R.font.googlesans_regular)),
                            textAlign = TextAlign.Start,
                        )

                        // fillMaxSize with Arrangement.Bottom pushes the button to the bottom of
                        // the space left below the note.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(start = 25.dp, top = 10.dp, end = 25.dp, bottom = 45.dp),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            AppCommonButton(
                                text = "Redeem Coins",
                                fontSize = 15
                            ) {
                                loveMeterEnabled.value = true
                            }
                        }
                    }
                }
            }
        }
        // Reading the state here subscribes this composable to it, so a write from the switch or
        // from the Redeem Coins handler triggers a recomposition, in which the branch choice
        // re-reads the preference.
        loveMeterEnabled.value
        // Runs on every recomposition, after the layout; only the three error statuses act, and
        // the else branch covers APINOTCALLED, null and any other status.
        when (onGetQuestionsStatus.value) {
            // The dialog is composed on every recomposition while the status stays APIPARAMERROR.
            EnableLoveMeterViewModel.ApiSuccessStatus.APIPARAMERROR -> {
                EnableLoveAnswerNotSelected(showNotSelectedDialog){
                    when (it) {
                        DIALOGCANCELSTATE.CANCEL -> {
                            // Resetting to APINOTCALLED sends the next recomposition to the else
                            // branch, which drops the dialog; any other dialog result leaves the
                            // status as it is, so EnableLoveAnswerNotSelected stays in
                            // composition.
                            viewModel.onGetQuestionsAPIStatus.value = EnableLoveMeterViewModel.ApiSuccessStatus.APINOTCALLED
                        }
                        else -> {
                        }
                    }
                }
            }
            EnableLoveMeterViewModel.ApiSuccessStatus.APIFAILED,
            EnableLoveMeterViewModel.ApiSuccessStatus.APIERROR
            -> {
                // Reset before the toast so the recomposition this write triggers takes the else
                // branch; without it, the toast would be shown again on every recomposition while
                // the status stayed failed.
                viewModel.onGetQuestionsAPIStatus.value = EnableLoveMeterViewModel.ApiSuccessStatus.APINOTCALLED
                // Uses the activity's application as the context, so the toast does not hold a
                // reference to the activity.
                Toast.makeText(
                    application,
                    "API Failed",
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
            }
        }
    }
}
