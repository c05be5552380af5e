/*
 * Horoscope click callback that takes no action when invoked and returns Unit.
 */
package com.dortetor.cupidsquest.components

val DetailsViewOnHoroscopeClick: () -> Unit = { }
