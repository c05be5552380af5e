/*
 * Pop-up setting that makes popUpTo remove the named route itself too.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import androidx.navigation.PopUpToBuilder

val GenderPopUpInclusive: PopUpToBuilder.() -> Unit = {
    inclusive = true
}
