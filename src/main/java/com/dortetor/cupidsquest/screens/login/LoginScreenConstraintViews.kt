/*
 * Places single images and texts of the login screen inside a ConstraintLayout. Each function adds
 * its element through constrainAs, so it must run within that layout's content, either as a scope
 * extension or by entering a scope it is handed. Sizes and margins arrive as Int dp counts and
 * fading as alpha Floats. The email and phone tiles both forward to the private LoginBottomTile,
 * so one placement rule serves both. LoginLogoView and LoginBottomTile make references with
 * createRef that callers never receive, so nothing else can link to those elements.
 */
package com.dortetor.cupidsquest.screens.login

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

/*
 * Pieces of the ConstraintLayout login screen (LoginActivity.LoginScreen). Each one places an image
 * or a text by the references it is given. The callers pass the activity's `parent` where a parent
 * reference is named; the pieces link to the layout's own parent instead.
 */

/**
 * An icon of assetImageSize dp, centred between leftRef and rightRef, Margin dp above bottomRef.
 * It keeps its place in the layout while hidden, so references linked to thisRef stay valid.
 */
@Composable
fun ConstraintLayoutScope.TermsCIView(
    assetImage: Int,
    assetImageSize: Int,
    maxRatio: Float = 1f,
    maxWidth: ConstraintLayoutBaseScope.VerticalAnchor? = null,
    maxHeight: Float = 1f,
    parentRef: Any?,
    thisRef: ConstrainedLayoutReference,
    leftRef: ConstraintLayoutBaseScope.VerticalAnchor,
    rightRef: ConstraintLayoutBaseScope.VerticalAnchor,
    bottomRef: ConstrainedLayoutReference,
    topRef: Any? = null,
    visibility: Boolean,
    Margin: Int,
) {
    // The parameter is copied out first because inside constrainAs the name visibility means the
    // scope's own property, which the block sets.
    val shown = visibility
    androidx.compose.foundation.Image(
        painter = painterResource(id = assetImage),
        contentDescription = "",
        contentScale = ContentScale.Fit,
        modifier = Modifier
            .size(assetImageSize.dp)
            .constrainAs(thisRef) {
                // Linking start and end to the two anchors centres the assetImageSize dp icon
                // between them, and its bottom sits Margin dp above bottomRef's top, so a Margin
                // of 12 leaves a 12.dp gap.
                bottom.linkTo(bottomRef.top, margin = Margin.dp)
                start.linkTo(leftRef)
                end.linkTo(rightRef)
                this.visibility = if (shown) Visibility.Visible else Visibility.Gone
            }
    )
}

/**
 * The partition image between two parts of the screen: LogoWidth wide, centred on the middle
 * guidelines, shifted by FrogLX and drawn with Alpha. content is called after it.
 */
@Composable
fun LoginPartitionImage(
    scope: ConstraintLayoutScope,
    LoginScreenPartition: ConstrainedLayoutReference,
    leftScreen: ConstraintLayoutBaseScope.VerticalAnchor,
    rightScreen: ConstraintLayoutBaseScope.VerticalAnchor,
    parent: Any?,
    Login: ConstrainedLayoutReference,
    Terms: ConstrainedLayoutReference,
    guideline: ConstrainedLayoutReference,
    LogoWidth: Dp,
    FrogLX: Float,
    Alpha: Float,
    Image: Int,
    content: () -> Unit,
) {
    // with(scope) brings constrainAs into reach, since this function receives the scope as a value
    // instead of extending it.
    with(scope) {
        // The full package name makes clear this is the Compose Image function, not the Int
        // parameter Image. translationX is applied at draw time after layout, so a FrogLX of 30f
        // shows the image 30 px to the right while items linked to LoginScreenPartition keep their
        // places.
        androidx.compose.foundation.Image(
            painter = painterResource(id = Image),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
            alpha = Alpha,
            modifier = Modifier
                .constrainAs(LoginScreenPartition) {
                    // Width is fixed at LogoWidth, so the start and end links centre it between
                    // the anchors; top on Terms.top and bottom on Login.top centre it vertically
                    // between those two tops.
                    start.linkTo(leftScreen)
                    end.linkTo(rightScreen)
                    top.linkTo(Terms.top)
                    bottom.linkTo(Login.top)
                    width = Dimension.value(LogoWidth)
                }
                .graphicsLayer(translationX = FrogLX)
        )
    }
    // content is an ordinary function, not a composable, so it runs after the image is added and
    // can act but cannot emit UI.
    content()
}

/**
 * A one-line text centred across the parent, topMargin dp below the top of bottom.
 */
@Composable
fun LoginForTermsText(
    text: String,
    typography: TextStyle,
    colour: Color,
    constraintLayoutScope: ConstraintLayoutScope,
    padding: Int,
    text1Ref: ConstrainedLayoutReference,
    parent: Any?,
    bottom: ConstrainedLayoutReference,
    Alpha: Float,
    topMargin: Int,
) {
    // bottom is copied because inside constrainAs that name means the text's own bottom anchor.
    val bottomRef = bottom
    with(constraintLayoutScope) {
        Text(
            text = text,
            style = typography,
            color = colour,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .alpha(Alpha)
                .constrainAs(text1Ref) {
                    // The text's top links to the top, not the bottom, of the bottom item, so a
                    // topMargin of 20 starts it 20.dp below that item's top edge; this.parent
                    // centres it across the whole layout.
                    top.linkTo(bottomRef.top, margin = topMargin.dp)
                    start.linkTo(this.parent.start)
                    end.linkTo(this.parent.end)
                }
        )
    }
}

/**
 * The consent text, textH dp below the top of bottomRef and textHeight dp high; tapping it (a
 * clickableWidth dp wide area) calls onTermsNeed.
 */
@Composable
fun LoginBottomInnerContent(
    textAlpha: Float,
    onTermsNeed: () -> Unit,
    text: String,
    textH: Int,
    textHeight: Int,
    thisRef: ConstrainedLayoutReference,
    bottomRef: ConstrainedLayoutReference,
    parentRef: Any?,
    constraintLayout: ConstraintLayoutScope,
    context: Context,
    clickAlpha: Float,
    clickableWidth: Int,
) {
    with(constraintLayout) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .constrainAs(thisRef) {
                    // The box fills a fixed band: with textH 30 and textHeight 40 it runs from 30
                    // to 70 dp below bottomRef's top, centred across the parent.
                    top.linkTo(bottomRef.top, margin = textH.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.value(textHeight.dp)
                }
        ) {
            // clickable follows width on the Text, so the tap area is clickableWidth dp wide and
            // as tall as the text, not the whole box; alpha only fades it, so a tap at textAlpha 0
            // still calls onTermsNeed.
            Text(
                text = text,
                color = Color.White,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .alpha(textAlpha)
                    .width(clickableWidth.dp)
                    .clickable { onTermsNeed() }
            )
        }
    }
}

/**
 * The three texts of the code step, stacked between the start and end guidelines below topRef.
 */
@Composable
fun otpScreenText(
    context: Context,
    start: ConstraintLayoutBaseScope.VerticalAnchor,
    end: ConstraintLayoutBaseScope.VerticalAnchor,
    tText: Float,
    constraintLayoutScope: ConstraintLayoutScope,
    height: Int,
    top: Int,
    bottom: Int,
    text1Ref: ConstrainedLayoutReference,
    text2Ref: ConstrainedLayoutReference,
    text3Ref: ConstrainedLayoutReference,
    parent: Any?,
    topRef: ConstrainedLayoutReference,
    colorContrast: Float,
) {
    // The parameters are copied to locals because inside constrainAs the names start, end, top and
    // bottom mean the constrained text's own anchors.
    val startLine = start
    val endLine = end
    val topMargin = top
    val bottomMargin = bottom
    // colorContrast adds transparency: 0 gives solid black, 0.25 gives black at alpha 0.75, and 1
    // makes the text fully clear whatever tText is.
    val textColor = Color.Black.copy(alpha = 1f - colorContrast)
    with(constraintLayoutScope) {
        Text(
            text = "OTP Verification",
            color = textColor,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .alpha(tText)
                .constrainAs(text1Ref) {
                    // fillToConstraints stretches the text from startLine to endLine, so centring
                    // and wrapping use that full span.
                    this.top.linkTo(topRef.top, margin = topMargin.dp)
                    this.start.linkTo(startLine)
                    this.end.linkTo(endLine)
                    width = Dimension.fillToConstraints
                }
        )
        Text(
            text = "Please enter the verification code sent to your phone",
            color = textColor,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .alpha(tText)
                .constrainAs(text2Ref) {
                    // Each text starts at the bottom of the one before it, so the three stack with
                    // no gap.
                    this.top.linkTo(text1Ref.bottom)
                    this.start.linkTo(startLine)
                    this.end.linkTo(endLine)
                    width = Dimension.fillToConstraints
                    // preferredValue asks for height dp but lets the layout give less when the
                    // constraints are tighter, unlike a fixed value.
                    this.height = Dimension.preferredValue(height.dp)
                }
        )
        Text(
            text = "Resend OTP",
            color = textColor,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .alpha(tText)
                .constrainAs(text3Ref) {
                    this.top.linkTo(text2Ref.bottom)
                    // Resend OTP is tied both to the text above and to a line bottom dp above
                    // topRef's bottom, so it settles between those two.
                    this.bottom.linkTo(topRef.bottom, margin = bottomMargin.dp)
                    this.start.linkTo(startLine)
                    this.end.linkTo(endLine)
                }
        )
    }
}

/**
 * The "LOGIN" label, laid over thisRef, TextH dp high.
 */
@Composable
fun LoginLogoView(
    text: String,
    typography: TextStyle,
    Alpha: Float,
    Radius: Int,
    TextH: Int,
    thisRef: ConstrainedLayoutReference,
    bottomRef: ConstrainedLayoutReference,
    parentRef: Any?,
    constraintLayoutScope: ConstraintLayoutScope,
) {
    with(constraintLayoutScope) {
        // The label gets its own reference, and linking all four sides to thisRef centres it over
        // that item whatever its size.
        val label = createRef()
        Text(
            text = text,
            style = typography,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .alpha(Alpha)
                .constrainAs(label) {
                    top.linkTo(thisRef.top)
                    bottom.linkTo(thisRef.bottom)
                    start.linkTo(thisRef.start)
                    end.linkTo(thisRef.end)
                    height = Dimension.preferredValue(TextH.dp)
                }
        )
    }
}

/**
 * The loading image followed by loadingTxt.
 */
@Composable
fun LoginProgressBar(modifier: Modifier, image: Int, loadingTxt: String) {
    // Start arrangement with centred vertical alignment puts the 17.dp image first and lines the
    // text up on its middle, with no gap between them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        androidx.compose.foundation.Image(
            painter = painterResource(id = image),
            contentDescription = "",
            modifier = Modifier.size(17.dp)
        )
        Text(text = loadingTxt, color = Color.White)
    }
}

/**
 * The e-mail tile: its image with text over it, Bottom dp above the top of bottomRef.
 */
@Composable
fun LoginBottomEmailBackground(
    constraintLayoutScope: ConstraintLayoutScope,
    leftRef: ConstraintLayoutBaseScope.VerticalAnchor,
    rightRef: ConstraintLayoutBaseScope.VerticalAnchor,
    bottomRef: ConstrainedLayoutReference,
    textAlpha: Float,
    parentRef: Any?,
    typography: TextStyle,
    colour: Color,
    Bottom: Int,
    RefOne: ConstrainedLayoutReference,
    Image: Int,
    text: String,
    context: Context,
) {
    // The email and phone tiles both go through LoginBottomTile, so a change there moves and
    // restyles both.
    LoginBottomTile(constraintLayoutScope, bottomRef, textAlpha, typography, colour, Bottom, Image, text)
}

/**
 * The phone tile: its image with text over it, Bottom dp above the top of bottomRef.
 */
@Composable
fun LoginBottomPhoneBackground(
    constraintLayoutScope: ConstraintLayoutScope,
    leftRef: ConstraintLayoutBaseScope.VerticalAnchor,
    rightRef: ConstraintLayoutBaseScope.VerticalAnchor,
    bottomRef: ConstrainedLayoutReference,
    RefOne: ConstrainedLayoutReference,
    textAlpha: Float,
    parentRef: Any?,
    typography: TextStyle,
    colour: Color,
    Bottom: Int,
    Image: Int,
    text: String,
    context: Context,
) {
    LoginBottomTile(constraintLayoutScope, bottomRef, textAlpha, typography, colour, Bottom, Image, text)
}

/**
 * Draws one tile: a box faded by textAlpha, 90% of the parent's width and centred, its bottom
 * bottomMargin dp above bottomRef's top, holding the image with the text over it.
 */
@Composable
private fun LoginBottomTile(
    constraintLayoutScope: ConstraintLayoutScope,
    bottomRef: ConstrainedLayoutReference,
    textAlpha: Float,
    typography: TextStyle,
    colour: Color,
    bottomMargin: Int,
    image: Int,
    text: String,
) {
    with(constraintLayoutScope) {
        val tile = createRef()
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .alpha(textAlpha)
                .constrainAs(tile) {
                    bottom.linkTo(bottomRef.top, margin = bottomMargin.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // percent(0.9f) takes 90% of the parent's width, so on a 360 dp layout the
                    // tile is 324 dp wide with 18 dp left on each side, as start and end both link
                    // to the parent.
                    width = Dimension.percent(0.9f)
                }
        ) {
            androidx.compose.foundation.Image(
                painter = painterResource(id = image),
                contentDescription = "",
                contentScale = ContentScale.FillWidth
            )
            // The text is added after the image in the box, so it draws over it, and the box's
            // alpha fades both together.
            Text(text = text, style = typography, color = colour)
        }
    }
}
