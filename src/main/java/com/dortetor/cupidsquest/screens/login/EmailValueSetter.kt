/*
 * Builds a callback that stores each string it receives in emailVal.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.compose.runtime.MutableState

fun emailValueSetter(emailVal:MutableState<String>): (String) -> Unit = { emailVal.value = it }
