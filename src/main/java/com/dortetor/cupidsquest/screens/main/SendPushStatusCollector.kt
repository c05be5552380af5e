/*
 * A collector that discards every push-send state it receives, so the send's outcome is ignored.
 */
package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal object SendPushStatusCollector : FlowCollector<ResponseState<String>> {

    override suspend fun emit(value: ResponseState<String>) {}

}
