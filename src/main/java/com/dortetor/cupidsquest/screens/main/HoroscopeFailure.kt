package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.model.horoscope.Horoscope
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Throwable with a null message emits Failed with the Throwable's text.
 */
internal suspend fun FlowCollector<ResponseState<Horoscope>>.emitHoroscopeFailure(e: Throwable) {
    emit(
        ResponseState.Failed(
            e.message ?: e.toString()
        )
    )
}
