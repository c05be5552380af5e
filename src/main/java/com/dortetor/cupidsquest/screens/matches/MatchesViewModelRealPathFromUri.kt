/*
 * Resolves the given Uri to a path through UtilsCopy.getRealPathFromURI and stores it in
 * photosData. A null url throws before that call.
 */
package com.dortetor.cupidsquest.screens.matches

import android.content.Context
import android.net.Uri
import name.UtilsCopy

internal class MatchesViewModelRealPathFromUri(private val applicationContext: Context, private val url: Uri?, private val model: MatchesViewModel) {


    suspend operator fun invoke() {
        model.photosData = UtilsCopy.getRealPathFromURI(applicationContext, url!!)
    }
}
