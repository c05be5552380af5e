/*
 * Invoking this block with a coroutine scope performs no work.
 */
package com.dortetor.cupidsquest.screens.main

import kotlinx.coroutines.CoroutineScope

class UpdateMessageBlock() {

    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
    }
}
