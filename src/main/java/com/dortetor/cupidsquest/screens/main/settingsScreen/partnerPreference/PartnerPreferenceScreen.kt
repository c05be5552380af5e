/*
 * Shows a form for editing partner preferences. It seeds a gender choice, an age range and a
 * distance from the stored UserInfo, lets the user change them, and passes the edited values to
 * onUpdateClick when UPDATE is pressed. The gender choice lives in a MutableState that
 * GenderRadioButtonSelection and RadioWidgets write through their onClick callbacks. The age range
 * and distance are remembered locally and written by the two slider callbacks. On top of the form,
 * the current PartnerPreferenceState shows a progress view while loading, or a dialog for an error
 * or a success; dismissing either dialog calls onStateUpdate.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen.partnerPreference

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.AppCommonButton
import com.dortetor.cupidsquest.components.AppbarWidget
import com.dortetor.cupidsquest.components.ProgressView
import com.dortetor.cupidsquest.constant.GENDER
import com.dortetor.cupidsquest.model.db.UserInfo
import com.dortetor.cupidsquest.screens.main.profileScreen.WarningDialog
import com.dortetor.cupidsquest.screens.questionnaire.selectAgeRange.SingleSliderWithLabel
import com.dortetor.cupidsquest.screens.questionnaire.selectAgeRange.SliderWithLabel
import com.dortetor.cupidsquest.utils.PartnerPreferenceState

@ExperimentalMaterialApi
@Composable
fun PartnerPreferenceScreen(
    userInfo: UserInfo?,
    partnerPreferenceState: State<PartnerPreferenceState>,
    onUpdateClick: (interestedGender: Int,partnerDistance: Int, partnerAge: String) -> Unit,
    onStateUpdate: () -> Unit,
    onBackPress: () -> Unit
) {

    // Maps the stored interestedGender code to the enum: 1 gives MAN, 2 gives WOMAN, and any other
    // value, including a null userInfo, gives OTHERS. The UPDATE click maps back the same way but
    // sends OTHERS as 3.
    val selectedGender = when (userInfo?.interestedGender) {
        1 -> GENDER.MAN
        2 -> GENDER.WOMAN
        else -> GENDER.OTHERS
    }
    // remember has no keys, so the first value is kept across recompositions and a later change in
    // userInfo does not reset what the user picked.
    val genderState = remember {
        mutableStateOf(selectedGender)
    }

    // Parses partnerAge as "start-end" and truncates a bound written as a decimal, so "18.0-35.5"
    // gives 18..35. A null userInfo or partnerAge throws here, a string without "-" fails at
    // it[1], and a non-numeric bound fails on conversion.
    val sliderValue: IntRange = remember {
        userInfo?.partnerAge!!.split("-").let {
            IntRange(if (it[0].contains(".")) it[0].toFloat().toInt() else it[0].toInt() ,  if (it[1].contains(".")) it[1].toFloat().toInt() else it[1].toInt())
        }
    }

    // Written only by the age slider callback and read by the UPDATE click. They start from the
    // stored range, so if the slider never reports, the stored range is sent.
    var selectedStartRange by remember { mutableStateOf(sliderValue.first) }
    var selectedEndRange by remember { mutableStateOf(sliderValue.last) }

    // The handler is registered as disabled, so the system back press is not intercepted here and
    // only the app bar's back action calls onBackPress.
    BackHandler(enabled = false, onBack = { onBackPress() })

    // Holds the distance as a Float for the slider; the stored partnerDistance must be non-null
    // and is truncated back to Int when sent.
    val distanceState = remember {
        mutableStateOf(userInfo?.partnerDistance!!.toFloat())
    }
    // Slider bounds of 0 to 500; the stored distance is passed in as-is and is not clamped to this
    // range.
    val distance: ClosedFloatingPointRange<Float> = 0f..500f

    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        // Drawn first inside the Box, so the form and any overlay that follows are drawn over it.
        AppBackground()
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppbarWidget("Partner Preference", { onBackPress() })

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 24.dp, top = 30.dp, end = 24.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                //Heading Text View
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Show me",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = 10.dp),
                        fontSize = 25.sp,
                        fontFamily = FontFamily(Font(R.font.futura_heavy)),
                        color = Color.White
                    )
                    GenderRadioButtonSelection(genderState)

                    Text(
                        text = "Age",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = 10.dp),
                        fontSize = 25.sp,
                        fontFamily = FontFamily(Font(R.font.futura_heavy)),
                        color = Color.White
                    )
                    // The slider starts from the parsed stored range. Each min and max it reports
                    // overwrites the values that UPDATE sends.
                    SliderWithLabel(color = Color.White, initialSelectedValues = sliderValue, onSetRangeValues = { min, max ->
                        selectedStartRange = min
                        selectedEndRange = max
                    })
                    Text(
                        text = "Distance",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = 10.dp),
                        fontSize = 25.sp,
                        fontFamily = FontFamily(Font(R.font.futura_heavy)),
                        color = Color.White
                    )
                    // A controlled slider: it shows distanceState, and each change writes back
                    // into it, which recomposes the slider with the new value.
                    SingleSliderWithLabel(value = distanceState.value, valueRange = distance, onRadiusChange = {
                          distanceState.value= it
                    })
                }

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Sends the gender code, the distance truncated to Int and the age as
                    // "start-end". For example, WOMAN, 42.7 and a range of 20 to 30 give (2, 42,
                    // "20-30").
                    AppCommonButton(text = "UPDATE", onClick = {
                        onUpdateClick.invoke(  when (genderState.value) {
                            GENDER.MAN -> 1
                            GENDER.WOMAN -> 2
                            else -> 3
                        },distanceState.value.toInt(),"${selectedStartRange}-${selectedEndRange}")
                    })
                }
            }
        }

        // Comes after the form inside the Box, so any overlay is drawn above it. Reading .value
        // makes the screen recompose when the state changes. Only one state value is read, so at
        // most one of the three overlays shows.
        val state = partnerPreferenceState.value
        if (state is PartnerPreferenceState.LOADING) {
            ProgressView()
        }

        if (state is PartnerPreferenceState.ERROR) {
            // Closing the error dialog hands control to onStateUpdate, as the success dialog does.
            WarningDialog(state.error,Color.Red, true, onDismissRequest = { onStateUpdate() })
        }

        if (state is PartnerPreferenceState.SUCCESS) {
            WarningDialog(state.message,Color.Blue, true, onDismissRequest = { onStateUpdate() })
        }
    }
}

/**
 * Reads the selection once per composition, so all three options compare against the same value.
 * Each option writes its own GENDER into the shared state.
 */
@Composable
fun GenderRadioButtonSelection(mutableState: MutableState<GENDER>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val selectedGender = mutableState.value
        val man = stringResource(id = R.string.txt_man)
        RadioWidgets(
            type = man,
            modifier = Modifier.weight(1f),
            current = GENDER.MAN,
            selected = selectedGender,
            onClick = { mutableState.value = it }
        )
        // A Spacer with no size and 3dp of padding on every side takes 6dp of width between
        // options.
        Spacer(modifier = Modifier.padding(3.dp))
        val female = stringResource(id = R.string.txt_women)
        RadioWidgets(
            type = female,
            modifier = Modifier.weight(1f),
            current = GENDER.WOMAN,
            selected = selectedGender,
            onClick = { mutableState.value = it }
        )
        Spacer(modifier = Modifier.padding(3.dp))
        val others = stringResource(id = R.string.txt_others)
        RadioWidgets(
            type = others,
            modifier = Modifier.weight(1f),
            current = GENDER.OTHERS,
            selected = selectedGender,
            onClick = { mutableState.value = it }
        )
    }
}

/**
 * Builds one option cell. Both the bordered row and the RadioButton call onClick with current, so
 * tapping either one selects the option. It shows as selected when current equals selected.
 */
@Composable
fun RadioWidgets(type: String, modifier: Modifier, current: GENDER, selected: GENDER, onClick: (GENDER) -> Unit) {
    // clickable comes before border and padding in the chain, so the tappable area covers the
    // whole cell, including the border and the padded content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = {
                onClick(current)
            })
            .border(1.dp, Color.White)
            .padding(horizontal = 5.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        RadioButton(
            selected = (current == selected), onClick = {
                onClick(current)
            }, modifier = Modifier
                .size(25.dp)
                .padding(top = 8.dp, bottom = 8.dp,), colors = RadioButtonDefaults.colors(selectedColor = Color.White, unselectedColor = Color.White)
        )
        Text(
            text = type,
            modifier = Modifier.padding(start = 4.dp),
            fontSize = 18.sp,
            color = Color.White,
            fontFamily = FontFamily(Font(R.font.futura_medium))
        )
    }
}
