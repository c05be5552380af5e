/*
 * Gives one shared FlowCollector for String response states, the type that SendPushBreakUpFlow
 * reports to.
 */
package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.utils.ResponseState

import kotlinx.coroutines.flow.FlowCollector

// Push results are ignored.
object BreakUpStatusCollector :
    FlowCollector<ResponseState<String>> {

    override suspend fun emit(value: ResponseState<String>) {


    }
}
