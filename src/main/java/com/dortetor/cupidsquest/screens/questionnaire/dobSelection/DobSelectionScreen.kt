/*
 * Shows a date-of-birth step: it speaks a prompt once, shows a read-only field that opens a
 * platform date picker when tapped, and shows a button that passes the chosen date on. The picker
 * is built once and writes its result into the remembered date state, which redraws the field.
 * Only dates at least 18 years before today can be picked. The date is shown and sent as text such
 * as "05/Mar/2001", produced by getFormattedDate.
 */
package com.dortetor.cupidsquest.screens.questionnaire.dobSelection

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.AppCommonButton
import com.dortetor.cupidsquest.components.HeadingText
import com.dortetor.cupidsquest.ui.theme.screen_modifier
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * onSpeak is called for the opening prompt and again on a valid Next; onNext receives the
 * formatted date text, never an empty string.
 */
@Composable
fun DobSelectionScreen(
    context: Context,
    onNext: (String) -> Unit,
    onSpeak: (String) -> Unit
) {

    // The constant key means the prompt is spoken when the screen enters composition, not again on
    // each recomposition.
    LaunchedEffect("Speak"){
        onSpeak("Now please enter your date of birth")
    }
    // These values set the picker's initial day, which is today even though maxDate lies 18 years
    // earlier.
    val calendar = Calendar.getInstance()
    val mYear = calendar.get(Calendar.YEAR)
    val mMonth = calendar.get(Calendar.MONTH)
    val mDay = calendar.get(Calendar.DAY_OF_MONTH)

    calendar.time = Date()
    // An empty string means nothing has been picked yet; the Next button checks for this.
    val date = remember { mutableStateOf("") }
    // The dialog is remembered so it is built once, with this date state and these
    // first-composition values; later recompositions reuse it.
    val mDatePickerDialog = remember { getPickerDialog(context, date, mYear, mMonth, mDay) }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        AppBackground()
        Column(
            modifier = screen_modifier,
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start

        ) {

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                HeadingText()
                Text(
                    "When were you born ?",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 15.dp),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.futura_medium))
                )
                 val textFieldColors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = Color.White,
                    unfocusedBorderColor = Color.White
                )

                // The field is disabled; the date is entered through the picker dialog
                OutlinedTextField(value = date.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { mDatePickerDialog.show() },
                    enabled = false,
                    onValueChange = {        date.value = it},
                    textStyle = TextStyle(color = Color.White, fontSize = 20.sp, fontFamily = FontFamily(Font(R.font.futura_medium)), textAlign = TextAlign.Center),
                    placeholder = { Text("Select date", color = Color.White) },
                    trailingIcon = {
                        Icon(
                            imageVector = Icons.Default.DateRange,
                            contentDescription = null,
                            tint = Color.White
                        )
                    },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    colors = textFieldColors
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                // With no date picked the click does nothing; otherwise the encouragement is
                // spoken before navigation is requested.
                AppCommonButton( onClick = {
                    if(date.value.length>0){
                        onSpeak("You are doing good")
                        onNext(date.value)
                    }

                })
            }

        }
    }
}

/**
 * Builds the dialog and ties its callback to the shared state, so picking a date updates the
 * screen without further wiring.
 */
private fun getPickerDialog(context: Context,date: MutableState<String>,mYear:Int,mMonth:Int,mDay:Int):DatePickerDialog{

    // Latest selectable date is 18 years ago
    val mDateValidityCalendar = Calendar.getInstance()
    // Calendar.add moves Feb 29 to Feb 28 when the target year is not a leap year, so the limit
    // stays a real date.
    mDateValidityCalendar.add(Calendar.YEAR,-18)

    val mDatePickerDialog = DatePickerDialog(
        context,
        { _: DatePicker, year: Int, month: Int, day: Int ->

            val calendar = Calendar.getInstance()
            // This sets year, month and day only; the month is zero-based, as DatePicker reports
            // it, and the time of day stays at the current time.
            calendar[year, month] = day
            val selectedDate = calendar.time
            // Three y letters still print the full year, so 5 March 2001 becomes "05/Mar/2001".
            date.value = getFormattedDate(selectedDate, "dd/MMM/yyy")

        }, mYear, mMonth, mDay
    )
    // The limit is an instant 18 years before now, so days after that date cannot be chosen.
    mDatePickerDialog.datePicker.maxDate = mDateValidityCalendar.timeInMillis
    return mDatePickerDialog

}

/**
 * Locale.US keeps month names in English whatever the device language; a new formatter is made for
 * each call and uses the default time zone.
 */
fun getFormattedDate(time: Date, format: String): String{
    val sdf = SimpleDateFormat(format,Locale.US)
    return sdf.format(time)
}
