/*
 * Renders the interest-selection step of the questionnaire. On entry it speaks a prompt. It then
 * shows a heading, a three-column grid of interests (or a progress indicator while the list is
 * still null) and a continue button. Each cell records its selection by flipping the isSelected
 * value on its own model, so the chosen interests stay in the model objects that the caller passed
 * in.
 */
package com.dortetor.cupidsquest.screens.questionnaire.selectInterest

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.AppCommonButton
import com.dortetor.cupidsquest.components.HeadingText
import com.dortetor.cupidsquest.components.ProgressView
import com.dortetor.cupidsquest.model.InterestsSelectionModel
import com.dortetor.cupidsquest.ui.theme.CupidQuestTheme
import com.dortetor.cupidsquest.ui.theme.screen_modifier

/**
 * A null value in interestsList means the interests are still loading. Reading .value during
 * composition means this screen follows later updates to that State.
 */
@ExperimentalFoundationApi
@Composable
fun SelectYourInterest(
    interestsList: State<List<InterestsSelectionModel>?>,
    onClick: () -> Unit,
    onSpeak: (String) -> Unit
) {

    // Speaks the prompt once when the screen enters composition
    LaunchedEffect(key1 = "Speak", block = {
        onSpeak("Now let see what are all your interest! Please choose some of your interests")
    })

    // The background is drawn first so the content column is layered on top of it.
    Box(modifier = Modifier.fillMaxSize()) {
        AppBackground()

        // The three child columns split the height by weight, 1 : 3.5 : 1. For example, with 550
        // dp available, the heading gets 100 dp, the grid 350 dp and the button 100 dp.
        Column(modifier = screen_modifier, verticalArrangement = Arrangement.SpaceBetween) {

            Column(modifier = Modifier.fillMaxWidth().weight(1f), verticalArrangement = Arrangement.Top) {
                HeadingText()
                val text = stringResource(id = R.string.select_your_interest)
                val textSize = CupidQuestTheme.dimens.subHeadingSize
                val font = FontFamily(Font(R.font.futura_medium))
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 10.dp),
                    color = Color.White,
                    fontSize = textSize,
                    fontFamily = font
                )

            }

            Column(modifier = Modifier.fillMaxWidth().weight(3.5f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                // Only null triggers the spinner. An empty list shows an empty grid instead.
                if (interestsList.value != null) {
                    LazyVerticalGrid(columns = GridCells.Fixed(3), content = {
                        if (interestsList.value != null) {
                            // The grid builds its content in a separate lambda, so the list is
                            // checked for null again and read by index. The item count comes from
                            // the list size at that moment.
                            items(interestsList.value?.size!!) { index ->
                                InterestsItem(interestsList.value?.get(index)!!)
                            }
                        }
                    })
                } else {
                    // The progress view is centred within the grid's share of the height while the
                    // list is null.
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        ProgressView(context = LocalContext.current)
                    }
                }
            }

            Column(modifier = Modifier.fillMaxWidth().weight(1f), verticalArrangement = Arrangement.Bottom) {
                // The button passes the click straight through, so the caller decides what
                // follows.
                AppCommonButton(onClick = { onClick() })
            }
        }
    }
}

/**
 * Draws one interest cell and lets the user toggle its selection by tapping it.
 */
@Composable
private fun InterestsItem(model: InterestsSelectionModel) {
    // Selection swaps the look of the cell: magenta text on a white fill when selected, white text
    // on a transparent fill when not.
    val color = if(model.isSelected.value) Color.Magenta else Color.White
    val backgroundColor = if(model.isSelected.value) Color.White else Color.Transparent

    Column(modifier = Modifier
        .padding(horizontal = 6.dp, vertical = 4.dp)
        .fillMaxWidth()
        .border(1.5.dp, color = Color.White, shape = RoundedCornerShape(8.dp))
        .background(color = backgroundColor, shape = RoundedCornerShape(if (model.isSelected.value) 8.dp else 0.dp))
        .clickable { model.isSelected.value = !model.isSelected.value },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text fills the cell and is centred, so names of different lengths line up across the
        // three columns.
        Text(text = model.name,
            modifier = Modifier
                .padding(horizontal = 2.dp, vertical = 16.dp)
                .fillMaxSize(),
            color = color,
            fontSize = 14.sp,
            textAlign = TextAlign.Center)
    }
}
