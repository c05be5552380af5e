/*
 * Closes a dropdown menu by setting its shared expanded state to false when invoked.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen.profileEdit

import androidx.compose.runtime.MutableState

private class CollapseExpandedMenu(val expanded: MutableState<Boolean?>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
