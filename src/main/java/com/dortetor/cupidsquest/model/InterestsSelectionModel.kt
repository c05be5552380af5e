package com.dortetor.cupidsquest.model

import androidx.compose.runtime.MutableState

/**
 * An interest as the selection screen shows it; isSelected is toggled by tapping it.
 */
data class InterestsSelectionModel(
    val createdAt: Long?,
    val updatedAt: Long?,
    val id: String,
    val name: String,
    val icon: String,
    val isSelected: MutableState<Boolean>
)
