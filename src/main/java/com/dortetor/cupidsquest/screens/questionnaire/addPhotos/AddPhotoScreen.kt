/*
 * Builds the questionnaire step where the user adds profile photos: a heading, a photo grid fed by
 * a LiveData list, a continue button, an upload progress overlay and two dialogs. AddPhotoScreen
 * keeps only the two dialog flags itself, reads progress from the view model, and passes dialog
 * results back out through the caller's callbacks. The photo list goes to PhotoSelectionView,
 * which measures the free space in pixels and builds an Android view from it. ImageItem draws one
 * tile, either an add-more placeholder or a loaded photo.
 */
package com.dortetor.cupidsquest.screens.questionnaire.addPhotos

import android.content.Context
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.Composable
import androidx.lifecycle.MutableLiveData
import coil.compose.rememberImagePainter
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.AppCommonButton
import com.dortetor.cupidsquest.components.HeadingText
import com.dortetor.cupidsquest.model.Image
import com.dortetor.cupidsquest.screens.questionnaire.QuestionnaireViewModel
import com.dortetor.cupidsquest.ui.theme.backgroundPhotos
import com.dortetor.cupidsquest.ui.theme.screen_modifier
import java.io.File
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Stateless apart from two remembered dialog flags; photos, progress and navigation all come from
 * the caller or the view model. The progress overlay and both dialogs are drawn after the main
 * column, so they sit on top of it.
 */
@ExperimentalFoundationApi
@Composable
fun AddPhotoScreen(
        activity: ComponentActivity,
        viewModel: QuestionnaireViewModel,
        photos: MutableLiveData<List<Image>>,
        onImageItemClick:(ProfilePicDialogAction)->Unit,
        onContinueClick:()->Unit,
        onNextClick:()->Unit,
        onSpeak:(String)-> Unit,

        onShowWarning:(String)-> Unit) {

    // Keyed on Unit, so the spoken prompt runs once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(key1 = Unit) {
        onSpeak("""Excellent! you are one step closer to find your match. Before that let's add some good photos of you.""")
    }

    /*-----------------------------------------------------------*
    | Event Actions and variables
    *-----------------------------------------------------------*/

    val isToShowChoosePickerDialog=remember{ mutableStateOf(false) }
    // Set to true to show ImageUploadDialog. Both of that dialog's callbacks reset it to false.
    val isUploadPickerDialog= remember {

        mutableStateOf(false)
    }
    // Requires viewModel.progress to hold a value before the first composition; this line and the
    // animation target below throw on null.
    Log.d("PRO", """${viewModel.progress.value!!}""")
    val progressValue by viewModel.progress.observeAsState()



    // Each new progress target starts an animation from the last shown value, so the overlay moves
    // smoothly between updates rather than jumping.
    val animatedProgress = animateFloatAsState(
        targetValue = progressValue!!,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
        finishedListener = { }
    ).value


    /*-----------------------------------------------------------*
    | Mainframe Composition
    *-----------------------------------------------------------*/

    BoxWithConstraints(modifier=Modifier.fillMaxSize()) {
    // The available width, captured once and reused for the small-screen breakpoints below.
    val maxWidth = maxWidth
    AppBackground()
    //UI Layer / Mainframe Composition here
    Column(
            modifier = screen_modifier,
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
    ) {
        // The three sections split the height 1.5 : 4 : 1, so the heading takes about 23%, the
        // grid about 62% and the button about 15%.
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .weight(1.5f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // Below 400dp wide the heading uses 6dp top padding and the title 24sp. Otherwise they
            // use 16dp and 30sp.
            HeadingText(topPadding = if(maxWidth<400.dp) 6.dp else 16.dp )
            Text(
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                text = "Add some of your great photos",
                color = Color.White,
                fontSize = (if(maxWidth<400.dp) 24 else  30).sp,
                fontFamily = FontFamily(Font(R.font.futura_medium))
            )

        }
        Box(modifier = Modifier
                .fillMaxWidth()
                .weight(4f),contentAlignment = Alignment.TopStart) {
            photos.let {
                // The grid is only built once photos holds a list (observed: it may arrive after this
                // screen is first drawn).
                if (it.observeAsState().value != null)
                    PhotoSelectionView(
                            activity,
                            it,
                            showPickerDialog = { isToShowChoosePickerDialog.value = true },
                            onDelete = DeletePhotoAction(viewModel)
                    )
            }
        }
        // Bottom-end alignment puts the button in the lower right corner of the remaining space.
        Column(
                modifier = Modifier
                        .fillMaxSize()
                        .weight(1f),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.End
        ) {
            // The click handler receives the photo list, the activity, this column scope,
            // onNextClick and the upload-dialog flag, so it can change that flag from outside this
            // screen's own lambdas.
            AppCommonButton (
                onClick = ContinueOrPickAction(photos, activity, this, onNextClick, isUploadPickerDialog),


                )
            }
        }

    // The overlay is shown only while isProgressVisible holds true. Null or false hides it.
    if(viewModel.isProgressVisible.value==true ){
        // Two rings share one centre: a fixed full blue 200dp ring behind an animated magenta
        // 120dp ring, with the percentage text between them.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
            CircularProgressIndicator(
                    progress = 1.0f,
                    modifier = Modifier.size(200.dp),
                    color = Color.Blue,
                    strokeWidth = 24.dp
            )
            // Shows the animated fraction as a whole percent. For example, 0.456 becomes 45.6 and
            // rounds to 46.
            Text(modifier = Modifier, text = "${(abs(animatedProgress)*100).roundToInt()}", color = Color.Magenta, fontSize = 18.sp,
                    textAlign = TextAlign.Center)
            CircularProgressIndicator(
                    progress =  if(viewModel.progress.observeAsState().value!! == 0f) 0.0f else abs(animatedProgress),
                    modifier = Modifier.size(120.dp),
                    color = Color.Magenta,
                    strokeWidth = 16.dp
            )

        }
    }
    // The flag is cleared before the chosen action is forwarded, so the dialog leaves composition
    // on the next pass whatever the callback does.
    if(isToShowChoosePickerDialog.value) ChooseProfilePicDialog({
        isToShowChoosePickerDialog.value = false
        onImageItemClick(it)
    })

    if(isUploadPickerDialog.value)
        // The first callback closes the dialog and then continues. The second only closes it.
        ImageUploadDialog({
            isUploadPickerDialog.value = false
            onContinueClick()
        }, { isUploadPickerDialog.value = false })
    }


}

/**
 * Bridges Compose to a classic Android view. isFromAddPhotos defaults to true, and photos is
 * passed as LiveData rather than as a snapshot, so the factory receives the list holder itself.
 */
@Composable
fun PhotoSelectionView(context: Context, photos: MutableLiveData<List<Image>>, showPickerDialog: () -> Unit, isFromAddPhotos: Boolean=true, onDelete: (Int) -> Unit) {

    BoxWithConstraints(
            Modifier
                    .fillMaxWidth()) {
        // Constraints are in dp and the view factory takes pixels. For example, 360dp at density
        // 2.0 becomes 720px.
        var heightIPx=with(LocalDensity.current){maxHeight.toPx()}
        var widthIPx=with(LocalDensity.current){maxWidth.toPx()}

        /*-----------------------------------------------------------*
        | Mainframe Composition
        *-----------------------------------------------------------*/

        AndroidView(factory = PhotoSelectionLayoutFactory(isFromAddPhotos,
            widthIPx,heightIPx,photos,context,onDelete,showPickerDialog
        )
        , modifier = Modifier.fillMaxSize())
    }
}

/**
 * Draws one grid tile. The 5dp border is magenta when the image has a remote url and white
 * otherwise, so local-only images show as white.
 */
@Composable
private fun ImageItem(image: Image, index: Int, onClick: () -> Unit, onShowWarning: (String) -> Unit) {
    Box(

            modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 5.dp)
                    .fillMaxWidth()
                    .height(100.dp)
                    .border(5.dp, if (image.url.length > 0) Color.Magenta else Color.White),
            contentAlignment = Alignment.TopStart
    ) {

        // The placeholder is always drawn and is the only clickable layer. A loaded photo is
        // stacked over it but takes no clicks here.
        Image(
                modifier = Modifier
                        .padding(4.dp)
                        .fillMaxSize()
                        .background(
                                backgroundPhotos
                        ).clickable {

                            // Only add-more tiles react. Indices 0 to 4 open the picker, and index
                            // 5 or higher shows the limit warning instead.
                            if (image.isAddMore) if(index<5) onClick() else onShowWarning("Max 5 images can be upload")

                        },
                painter = painterResource(id = R.drawable.im_place_holder),
                contentDescription = "...",
                contentScale = ContentScale.Inside,
        )
        // Add-more tiles keep just the placeholder. Other tiles load their picture on top with
        // Crop, so it fills the 100dp-high frame.
        if (!image.isAddMore) {
            // Remote url when present, otherwise the local file
            val data = (if (image.url.length > 0) image.url else File(
                    image.localUrl
            ))
            Image(
                    modifier = Modifier
                            .padding(4.dp)
                            .fillMaxSize(),
                    painter = rememberImagePainter(data),
                    contentDescription = "...",
                    contentScale = ContentScale.Crop,
            )
        }
            }

}
