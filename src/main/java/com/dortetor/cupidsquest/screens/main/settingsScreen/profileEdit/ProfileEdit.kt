/*
 * Renders a Compose screen for editing a profile's photos, name, city and about text, and reports
 * edits back through callbacks. Name and about text are held locally and are only handed out
 * through onNext. City lives in a MutableState owned by the caller, so both the typed text and a
 * picked suggestion reach the caller through it. The photo list is observed from a LiveData, and
 * city typing runs Places autocomplete lookups whose results fill a dropdown. A progress overlay
 * and two dialogs are drawn above the form, each switched by its own state flag, and a helper
 * checks whether runtime permissions are granted.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen.profileEdit

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.AppCommonButton
import com.dortetor.cupidsquest.components.AppbarWidget
import com.dortetor.cupidsquest.model.Image
import com.dortetor.cupidsquest.screens.questionnaire.addPhotos.ChooseProfilePicDialog
import com.dortetor.cupidsquest.screens.questionnaire.addPhotos.ImageUploadDialog
import com.dortetor.cupidsquest.screens.questionnaire.addPhotos.PhotoSelectionView
import com.dortetor.cupidsquest.screens.questionnaire.addPhotos.ProfilePicDialogAction
import com.dortetor.cupidsquest.ui.theme.backgroundPhotos
import com.dortetor.cupidsquest.ui.theme.screen_modifier
import com.dortetor.cupidsquest.utils.Utils
import java.io.File
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Lays out the form, progress overlay and dialogs; the caller owns photos, city and upload
 * progress, while this composable owns only the typed name and about text and the dialog, menu and
 * suggestion state.
 */
@ExperimentalFoundationApi
@Composable
fun ProfileEditScreen(
    displayName: String,
    city: MutableState<String>,
    progress: State<Float?>,
    about: String,
    isProgressVisible: State<Boolean>,
    image: MutableLiveData<List<Image>?>,
    onImageItemClick: (ProfilePicDialogAction) -> Unit,
    onSelected: (AutocompletePrediction) -> Unit,
    getLocationUpdate: () -> Unit,
    onPermissionCheck: () -> Unit,
    onImageUploadContinueClick: () -> Unit,
    onNext: (String, String) -> Unit,
    onBackPress: () -> Unit,
    onDelete: (Int) -> Unit
) {

    // rememberSaveable keeps the typed name across configuration changes; the parameter only seeds
    // the first value, so a later change to displayName does not replace what the user typed.
    var displayNameState by rememberSaveable {
        mutableStateOf(displayName)
    }
    // Seeded once from about and kept across recreation like the name; onNext receives this local
    // copy, not the parameter.
    var aboutState by rememberSaveable {
        mutableStateOf(about)
    }

    val context = LocalContext.current
    // The client and the session token below are created once per composition and reused for every
    // lookup typed into the city field.
    val placesClient = remember {
        Utils.getPlacesClient(context)
    }
    val coroutineScope = rememberCoroutineScope()
    val autocompleteSessionToken = remember {
        AutocompleteSessionToken.newInstance()
    }
    // Both dialog flags use plain remember, so an open dialog closes if the activity is recreated.
    var isToShowChoosePickerDialog by remember {
        mutableStateOf(false)
    }
    var isUploadPickerDialog by remember {
        mutableStateOf(false)
    }

    // Animates toward the caller's progress; progress.value is read with !!, so it must hold a
    // value whenever this screen composes.
    val floatValue by animateFloatAsState(
        targetValue = progress.value!!,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
    )

    // Holds the last suggestions that were accepted; clearing the field closes the menu but leaves
    // this list as it was.
    var placeList by remember {
        mutableStateOf<List<AutocompletePrediction>>(emptyList())
    }
    var expanded by remember { mutableStateOf(false) }

    val scrollState = rememberScrollState()
    Box(modifier = Modifier.fillMaxSize()) {
        AppBackground()
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.Start
        ) {
            AppbarWidget(title = "Profile Edit") { onBackPress() }
            Column(
                modifier = screen_modifier.verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The list is observed from the LiveData. The photo section is left out while
                    // the list is null.
                    image.observeAsState().value?.let {
                        // The cast only narrows the nullable element type; this branch runs only
                        // when the observed list is non-null. The first lambda opens the picker
                        // dialog and the second forwards the tapped index to onDelete.
                        PhotoSelectionView(context, image as MutableLiveData<List<Image>>, {
                            isToShowChoosePickerDialog = true
                        }, false, {
                            onDelete(it)
                        })
                    }
                }

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    //Name
                    Text(
                        text = stringResource(R.string.txt_name),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(R.font.futura_medium)),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(0.dp, 12.dp)
                    )
                    // The name is edited in local state only, with no length limit; it reaches the
                    // caller when Update passes validation.
                    OutlinedTextField(
                        textStyle = TextStyle(
                            color = Color.White,
                            fontSize = 20.sp,
                            fontFamily = FontFamily(Font(R.font.futura_medium)),
                            textAlign = TextAlign.Center
                        ),
                        modifier = Modifier
                            .fillMaxWidth(),

                        value = displayNameState,
                        onValueChange = {
                            displayNameState = it
                        },
                        placeholder = { Text(text = "Name") },
                        singleLine = true,
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            focusedBorderColor = Color.White,
                            unfocusedBorderColor = Color.White,
                        )
                    )
                    //City
                    Text(
                        text = "Living In",
                        color = Color.White,
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(R.font.futura_medium)),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(0.dp, 12.dp)
                    )
                    // Typing writes straight into the caller's city state, so a half-typed city is
                    // kept even if no suggestion is picked.
                    OutlinedTextField(
                        textStyle = TextStyle(
                            color = Color.White,
                            fontSize = 20.sp,
                            fontFamily = FontFamily(Font(R.font.futura_medium)),
                            textAlign = TextAlign.Center
                        ), modifier = Modifier
                            .fillMaxWidth(),

                        value = city.value,
                        placeholder = { Text(text = "City") },
                        trailingIcon = {
                            Image(
                                painter = painterResource(id = R.drawable.ic_location),
                                contentDescription = "calendar",
                                modifier = Modifier.clickable {
                                    // Only fine location is checked; with it granted the caller
                                    // fetches a location, otherwise the caller is asked to handle
                                    // the permission request.
                                    val hasPermissions = hasPermissions(
                                        context, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                                    )
                                    if (hasPermissions) getLocationUpdate() else onPermissionCheck()
                                }
                            )
                        },
                        onValueChange = {
                            city.value = it
                            if (it.isNotEmpty()) {
                                // A new lookup starts on every non-empty keystroke. The list and
                                // the open menu are set after the lookup returns, and only if the
                                // field still holds the text looked up.
                                coroutineScope.launch {
                                    // Each keystroke launches its own lookup, and lookups may
                                    // finish out of order.
                                    val places =
                                        Utils.autocomplete(
                                            placesClient,
                                            it,
                                            autocompleteSessionToken
                                        )
                                    // Drops stale results: after typing "Par" then "Pari", a reply
                                    // for "Par" that arrives late finds city.value is "Pari" and
                                    // is ignored.
                                    if (city.value == it) { placeList = places; expanded = true }
                                }
                            } else {
                                // Clearing the field hides the menu but does not cancel lookups
                                // already running; a late reply is still dropped by the check
                                // above, since the field no longer matches.
                                expanded = false
                            }
                        },
                        singleLine = true,
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            focusedBorderColor = Color.White,
                            unfocusedBorderColor = Color.White,
                        )
                    )
                    //Dropdown menu
                    Box(modifier = Modifier.requiredSizeIn(maxHeight = 200.dp)) {
                        // Opens only after an accepted lookup and closes on dismiss, on a pick, or
                        // when the field is cleared.
                        DropdownMenu(
                            expanded = expanded,
                            onDismissRequest = { expanded = false },
                            modifier = Modifier.background(Color.White)
                        ) {
                            // One item per prediction; getFullText(null) passes no style, so the
                            // item shows and stores plain text.
                            for (item in placeList) {
                                // Tapping the item or its text sets the city and closes the menu.
                                DropdownMenuItem(onClick = {
                                    city.value = item.getFullText(null).toString()
                                    onSelected(item)
                                    expanded = false
                                }) {
                                    // The text has its own click handler doing the same three
                                    // steps as the item's onClick, so a tap on the text itself
                                    // gives the same result.
                                    Text(
                                        text = item.getFullText(null).toString(),
                                        modifier = Modifier.clickable {
                                            // The city state is set before onSelected runs, so the
                                            // callback already sees the chosen text in city.
                                            city.value = item.getFullText(null).toString()
                                            onSelected(item)
                                            expanded = false
                                        }
                                    )
                                }
                            }
                        }
                    }


                    //About
                    Text(
                        text = "About",
                        color = Color.White,
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(R.font.futura_medium)),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(0.dp, 12.dp)
                    )
                    // Shows how many characters are left, for example 40 typed characters give
                    // "Maximum of 210 character"; the limit matches the 250 enforced below.
                    Text(
                        text = "Maximum of ${250 - aboutState.length} character",
                        color = Color.White,
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(R.font.futura_medium)),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Right
                    )
                    // Multi-line about field, 200 dp tall, with no singleLine limit.
                    OutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp),

                        value = aboutState,
                        onValueChange = {
                            if (it.length <= 250)
                                aboutState = it
                        },
                        placeholder = { Text(text = "About") },
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            textColor = Color.White,
                            backgroundColor = Color.Transparent,
                            focusedBorderColor = Color.White,
                            unfocusedBorderColor = Color.White
                        )
                    )
                    //Update
                    Column(
                        modifier = Modifier.padding(0.dp, 8.dp, 0.dp, 0.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Validates the photo list before reporting the form; city is not passed
                        // to onNext because the caller already holds it in its own state.
                        AppCommonButton(text = "Update") {
                            // When the list holds exactly one entry, the tap does nothing; a null
                            // list skips the loop and goes straight to onNext.
                            if (!(image.value != null && image.value?.size == 1)) {
                                var isErrorExists = false
                                // An entry counts as missing its upload when it is not the
                                // add-more tile and has an empty url; return@forEach only moves on
                                // to the next entry, and once the flag is true nothing resets it.
                                image.value?.forEach {
                                    if (!it.isAddMore && it.url.isEmpty()) {
                                        isErrorExists = true
                                        return@forEach
                                    }
                                }
                                // Any missing upload opens the upload dialog instead of reporting;
                                // for example, with photos [uploaded, empty url, add-more] the
                                // dialog opens.
                                if (isErrorExists) {
                                    isUploadPickerDialog = true
                                } else onNext(
                                    displayNameState, aboutState
                                )
                            }

                        }
                    }
                }
            }
        }
        // The overlay is drawn after the form in the same Box, so it sits on top of the form.
        if (isProgressVisible.value == true) {
            val modifier = Modifier.size(200.dp)
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // A full blue ring serves as the background track for the magenta progress ring
                // drawn inside it.
                CircularProgressIndicator(
                    progress = 1f,
                    modifier = modifier,
                    color = Color.Blue,
                    strokeWidth = 24.dp
                )
                // Shows the animated fraction as a whole percentage: 0.456 becomes 45.6 and rounds
                // to 46; abs keeps the shown number from being negative.
                Text(
                    text = "${abs(floatValue * 100).roundToInt()}",
                    color = Color.Magenta,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
                // When the target progress is exactly 0 the inner ring is empty at once, while the
                // number above still animates down from its last value.
                CircularProgressIndicator(
                    progress = if (progress.value!! != 0f) abs(floatValue) else 0f,
                    modifier = Modifier.size(120.dp),
                    color = Color.Magenta,
                    strokeWidth = 16.dp
                )
            }
        }
        // The picker dialog is opened by the photo section; its result is handled here.
        if (isToShowChoosePickerDialog){
            ChooseProfilePicDialog(onclick = {
                when (it) {
                    // Done and dismiss only close the picker.
                    ProfilePicDialogAction.ACTION_DONE, ProfilePicDialogAction.ACTION_DISMISS -> {
                        isToShowChoosePickerDialog = false
                    }
                    // The picker is closed before the caller is told which source was chosen, so
                    // it is no longer shown while the caller handles the choice.
                    ProfilePicDialogAction.FROM_STORAGE, ProfilePicDialogAction.TAKE_PHOTO -> {
                        isToShowChoosePickerDialog = false
                        onImageItemClick(it)
                    }
                    else -> {}
                }
            })
        }
        // Opened only by the Update check when some photo entry has no url.
        if (isUploadPickerDialog){
            // The first callback closes the dialog and lets the caller go on with the upload; the
            // second only closes it.
            ImageUploadDialog({
                isUploadPickerDialog = false
                onImageUploadContinueClick()
            }, {
                isUploadPickerDialog = false
            })
        }
    }
}


/**
 * Returns false at the first permission that is not granted and true when all are granted; an
 * empty array gives true.
 */
internal fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
    permissions.forEach {
        if (ActivityCompat.checkSelfPermission(
                context,
                it
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
    }
    return true
}

/**
 * Draws a bordered 100 dp box holding the placeholder drawable on the photo background colour, and
 * the inner image forwards taps to onClick; the image passed in is not read.
 */
@Composable
private fun ImageItem(context: Context, image: Image, onClick: () -> Unit) {
    val file = File(context.cacheDir, "filename")
    Box(
        modifier = Modifier
            .padding(10.dp, 5.dp)
            .fillMaxWidth()
            .height(100.dp)
            .border(5.dp, Color.White)
    ) {
        val placeholder: Painter
        val contentScale: ContentScale
        // Placeholder and scaling are assigned once, so every item looks the same whatever image
        // it is given.
        placeholder = painterResource(R.drawable.im_place_holder)
        contentScale = ContentScale.Inside
        Image(
            painter = placeholder,
            contentDescription = "...",
            modifier = Modifier
                .padding(8.dp)
                .fillMaxSize()
                .background(backgroundPhotos)
                .clickable {
                    // Only the inner image is clickable, so taps on the 8 dp padding around it do
                    // nothing.
                    onClick()
                },
            contentScale = contentScale
        )
    }
}
