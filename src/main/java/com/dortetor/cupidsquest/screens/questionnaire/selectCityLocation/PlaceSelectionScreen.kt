/*
 * Shows a questionnaire step that asks for the user's city, either typed or taken from the device
 * location. Each non-empty edit of the text field starts a city lookup through
 * Utils.cityPredictionUpdate, using one remembered Places client and session token. A successful
 * lookup fills the remembered prediction list and opens the dropdown, and picking an entry reports
 * it through onSelected and puts its primary text in the field. The location icon checks the
 * location permissions and calls either getLocationUpdate or onPermissionCheck, while
 * loadingProgress both blocks the Next button and draws a progress overlay.
 */
package com.dortetor.cupidsquest.screens.questionnaire.selectCityLocation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.AppCommonButton
import com.dortetor.cupidsquest.components.HeadingText
import com.dortetor.cupidsquest.components.ProgressView
import com.dortetor.cupidsquest.ui.theme.distanceRangeColor
import com.dortetor.cupidsquest.ui.theme.screen_modifier
import com.dortetor.cupidsquest.utils.PredicationState
import com.dortetor.cupidsquest.utils.Utils
import kotlinx.coroutines.launch

@Composable
fun PlaceSelectionScreen(
    context: Context,
    searchValue: MutableState<String>,
    loadingProgress: MutableState<Boolean>,
    onSelected: (AutocompletePrediction) -> Unit,
    onNext: () -> Unit,
    getLocationUpdate: () -> Unit,
    onPermissionCheck: () -> Unit,
    onSpeak: (description: String) -> Unit
) {
    // The key is a constant, so the prompt is spoken once when the screen enters composition and
    // not again on recomposition.
    LaunchedEffect("Speak") {
        onSpeak("Now need your city of location.  You can enter your city name or you can click the location icon on right.")
    }


    // Remembered so the client is built once for as long as the screen stays in composition, not
    // on every recomposition.
    val placesClient = remember { Utils.getPlacesClient(context = context) }

    val scope = rememberCoroutineScope()

    // One token is shared by every lookup made while the screen stays in composition, so all
    // keystrokes belong to the same autocomplete session.
    val sessionToken = remember {
        AutocompleteSessionToken.newInstance()
    }

    val placeList = remember {
        mutableStateOf(emptyList<AutocompletePrediction>())
    }

    val expanded = remember { mutableStateOf(false) }

    // Writing searchValue here changes state directly and does not go through onValueChange, so
    // choosing an entry does not start another lookup.
    val action = { prediction: AutocompletePrediction ->
        onSelected(prediction)
        searchValue.value = prediction.getPrimaryText(null).toString()
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {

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
                    text = "Where did you primarily live ?",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 15.dp),
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.futura_medium)),
                    color = Color.White
                )

                // The field's own expand request always closes the menu, so tapping the field
                // never opens it; only a successful lookup sets expanded to true.
                ExposedDropdownMenuBox(
                    expanded = expanded.value,
                    onExpandedChange = { expanded.value = false },
                ) {

                    OutlinedTextField(
                        value = searchValue.value,
                        onValueChange = { s ->
                            run {
                                // The field shows the new text at once, and the stale-result check
                                // below compares against this value.
                                searchValue.value = s

                                // Clearing the field only hides the menu; placeList keeps its old
                                // predictions until the next successful lookup replaces them.
                                if (s.isNotEmpty()) {
                                    // Each edit launches its own coroutine, so several lookups can
                                    // be running at once; for example, typing "Pa" then "Par"
                                    // starts two, and a late "Pa" answer is dropped because the
                                    // field now holds "Par".
                                    scope.launch {

                                        // A failed lookup changes nothing, so the previous list
                                        // and menu state stay as they were.
                                        when (val result = Utils.cityPredictionUpdate(
                                            sessionToken = sessionToken,
                                            query = s,
                                            placesClient = placesClient
                                        )) {

                                            is PredicationState.OnFailure -> {}

                                            // A lookup answered after the text changed again
                                            // is dropped, so a slower earlier one shows nothing.
                                            is PredicationState.OnSuccess -> if (searchValue.value == s) {
                                                placeList.value = result.predictions
                                                expanded.value = true
                                            }
                                        }
                                    }
                                } else expanded.value = false
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(
                            color = Color.White,
                            fontSize = 20.sp,
                            fontFamily = FontFamily(Font(R.font.futura_medium)),
                            textAlign = TextAlign.Center
                        ),
                        placeholder = {
                            Text(text = "Enter your city")
                        },
                        trailingIcon = {
                            Image(painter = painterResource(id = R.drawable.ic_location),
                                contentDescription = "calendar",
                                modifier = Modifier.clickable {
                                    // Both coarse and fine location must be granted; with only
                                    // coarse granted the permission callback runs instead of the
                                    // location update.
                                    if (hasPermissions(
                                            context, arrayOf(
                                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                                Manifest.permission.ACCESS_FINE_LOCATION
                                            )
                                        )
                                    ) {
                                        getLocationUpdate()
                                    } else {
                                        onPermissionCheck()
                                    }
                                })
                        },
                        singleLine = true,
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            focusedBorderColor = Color.White, unfocusedBorderColor = Color.White
                        )
                    )

                    // Called inside the ExposedDropdownMenuBox scope, which is why it needs no
                    // import of its own.
                    ExposedDropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false },
                        modifier = Modifier.background(Color.White)
                    ) {
                        placeList.value.forEach {
                            // The item's own click only closes the menu; the selection is made by
                            // the clickable text inside DropDownItem.
                            DropdownMenuItem(onClick = { expanded.value = false }) {
                                DropDownItem(it, action)
                            }
                        }
                    }
                }
            }


            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Taps are ignored while loading is in progress, so Next cannot run during a
                // pending location or save step.
                AppCommonButton(onClick = { if (!loadingProgress.value) onNext() })
            }
        }

        // Drawn last in the Box, so the progress view sits above the form.
        if (loadingProgress.value) {
            ProgressView(context = LocalContext.current)
        }
    }
}

/**
 * Returns false at the first permission that is not granted and true only when every entry is
 * granted; an empty array gives true.
 */
private fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
    for (permission in permissions) {
        if (ActivityCompat.checkSelfPermission(context, permission)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
    }
    return true
}

/**
 * Draws one dropdown entry as the prediction's primary text over a divider, and only the text area
 * passes the prediction to onSelected.
 */
@Composable
fun DropDownItem(
    prediction: AutocompletePrediction,
    onSelected: (AutocompletePrediction) -> Unit
) {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a null style no highlighting is applied to the matched part, and the template turns
        // the returned text into a plain String.
        Text(text = "${prediction.getPrimaryText(null)}",
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 8.dp)
                .clickable {
                    onSelected(
                        prediction
                    )
                },
            color = Color.Black
        )

        // A one-pixel-wide line in the range color separates this entry from the next.
        Divider(
            color = distanceRangeColor, modifier = Modifier, thickness = 1.dp, startIndent = 0.dp
        )
    }
}
