/*
 * Resolves the Uri to a path through UtilsCopy.getRealPathFromURI and passes the result to
 * setPhotosData. A null Uri throws before any lookup.
 */
package com.dortetor.cupidsquest.screens.main

import android.content.Context
import android.net.Uri

import kotlinx.coroutines.CoroutineScope

import name.UtilsCopy

class RealPathFromUriBlock(
    private val applicationContext: Context,
    private val url: Uri?,
    private val viewModel: MainActivityViewModel
) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        val realpath = UtilsCopy.getRealPathFromURI(applicationContext, url!!)

        viewModel.setPhotosData(realpath)
    }
}
