package com.dortetor.cupidsquest.utils

/**
 * State of the horoscope request; Success carries the horoscope text.
 */
sealed class HoroscopeApiState {
    object NotLoaded : HoroscopeApiState()
    object Loading : HoroscopeApiState()
    data class Error(val error: String) : HoroscopeApiState()
    data class Success(val horoscope: String) : HoroscopeApiState()
}
