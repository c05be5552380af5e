/*
 * Distinguishes two upload origins: from the chat or from profile editing.
 */
package com.dortetor.cupidsquest.screens.main

enum class FILE_UPLOAD_TYPE {
    FROM_CHAT, PROFILE_EDIT
}
