/*
 * Enumerates two constants, S_360 and S_400, carrying no data.
 */
package com.dortetor.cupidsquest.utils

enum class SIZE {
    S_360, S_400
}
