/*
 * Turns a content, document or file Uri into a filesystem path string, and also gives helpers for
 * file size, MIME type and writing bitmaps to disk. getRealPathFromURI picks a route by API level
 * and Uri authority. On API 29 and above, and for documents it does not recognise, it copies the
 * Uri's bytes into the app cache through getFilePathFromCache, getCacheFilePath, displayName and
 * writeFileToCache. On older versions it looks up the provider's _data column through
 * getDataColumn. Cache copies are named after the provider's display name, so Uris sharing a
 * display name overwrite the same cache file.
 */
package name

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Holds only a companion object, so every helper is called on the class itself and no instance
 * state exists.
 */
class UtilsCopy  {


    companion object{
        /**
         * Returns a path that can be opened as a File and suspends while any copy runs on
         * Dispatchers.IO. On API 29 and above every Uri, file Uris included, yields a copy under
         * cacheDir rather than the original location.
         */
        suspend fun getRealPathFromURI(context: Context, contentUri: Uri): String {
            // Android 10+ (API 29)에서는 캐시 디렉토리 사용
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10+에서 처리
                return getFilePathFromCache(context, contentUri)
            }

            if (DocumentsContract.isDocumentUri(context, contentUri)) {
                // External storage
                if (isExternalStorageDocument(contentUri)) {
                    val docId = DocumentsContract.getDocumentId(contentUri)
                    // Document ids take the form "volume:relative path", so "primary:DCIM/a.jpg"
                    // splits into ["primary", "DCIM/a.jpg"]; dropLastWhile drops trailing empty
                    // pieces.
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]

                    if ("primary".equals(type, ignoreCase = true)) {
                        // The relative part is joined to the external storage root, giving that
                        // root plus "/DCIM/a.jpg"; other volumes, or a file that does not exist,
                        // fall through to the cache copy.
                        val path = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        if (isFileExists(path)) {
                            return path
                        }
                    }
                    // 캐시 디렉토리로 복사하여 경로 반환
                    return getFilePathFromCache(context, contentUri)
                }
                // Downloads
                else if (isDownloadsDocument(contentUri)) {

                    // The work runs in an async block that is awaited at once, so the caller
                    // suspends until filePath is settled.
                    val path = CoroutineScope(Dispatchers.Main).async {
                        var filePath: String? = null
                        // API 26 to 28 copy the download into the cache, while older versions map
                        // the document id to a path.
                        if (Build.VERSION.SDK_INT >= 26){
                            withContext(Dispatchers.IO) {
                                try {
                                    filePath = getCacheFilePath(context,contentUri)
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        }else {
                            val id = DocumentsContract.getDocumentId(contentUri)

                            // An id such as "raw:/storage/emulated/0/Download/a.pdf" already holds
                            // the path, which is used after the prefix is removed; numeric ids are
                            // appended to the public downloads Uri and resolved through _data.
                            if (id.startsWith("raw")) {
                                filePath = id.replace("raw:","")
                            }else{
                                try {
                                    val contentUriValue =
                                        ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(id))
                                    filePath = getDataColumn(context,contentUriValue,null,null)
                                }catch (e: NumberFormatException){
                                    // A non-numeric id leaves filePath null.
                                    e.printStackTrace()
                                }
                            }
                        }
                        // A null path here comes out of await as a NullPointerException rather
                        // than a returned string.
                        filePath!!
                    }

                    return path.await()
                }

                // Media
                else if (isMediaDocument(contentUri)) {
                    val docId = DocumentsContract.getDocumentId(contentUri)
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]

                    // The type prefix picks the MediaStore collection, and split[1] is the row id
                    // matched against _id.
                    val contentUriFor: Uri? = when {
                        "image" == type -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" == type -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" == type -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        Build.VERSION.SDK_INT>=29 -> {
                            try {
                                return CoroutineScope(Dispatchers.IO).async {
                                    getCacheFilePath(context,contentUri)}.await()
                            } catch (e: FileNotFoundException) {
                                e.localizedMessage
                            }
                            null
                        }
                        else -> null
                    }

                    // For "image:42" this queries the Images collection with _id=42; any other
                    // type leaves contentUriFor null.
                    return getDataColumn(context, contentUriFor!!, "_id=?", arrayOf(split[1]))
                }

                // 그 외의 경우
                else {
                    return getFilePathFromCache(context, contentUri)
                }
            }
            // MediaStore (and general)
            else if ("content".equals(contentUri.scheme, ignoreCase = true)) {
                // Content Uris that are not documents are resolved through their _data column,
                // with getDataColumn's fallback to the Uri path.
                return getDataColumn(context, contentUri, null, null)

            }
            // File
            else if (isFileExists(contentUri.path!!)) {
                // A file Uri whose path exists is returned unchanged.
                return contentUri.path!!
            }

            else{
                // 캐시 디렉토리로 복사하여 경로 반환
                return getFilePathFromCache(context, contentUri)
            }
        }

        private fun isFileExists(path: String?): Boolean {
            // A null or empty path counts as missing without touching the filesystem.
            return if (TextUtils.isEmpty(path)) false else File(path!!).exists()
        }

        /**
         * Copies the Uri's content into cacheDir under its display name and returns the copy's
         * path. It throws FileNotFoundException when there is no display name or the name resolves
         * outside the cache, and it passes on IOExceptions from the copy.
         */
        internal fun getCacheFilePath(context: Context, uri: Uri): String {
            val cacheDir = context.cacheDir
            val dataPath = cacheDir.path

            // 원본 파일 이름과 확장자가 포함되는 형태로 파일명 변경
            val fileName = File(displayName(uri,context)).name
            val newFile = File(dataPath, fileName)
            // File(...).name keeps only the last path segment, and this check rejects names that
            // still leave the cache, such as "..", which would make newFile the cache's parent
            // directory.
            if (newFile.canonicalFile.parentFile != cacheDir.canonicalFile) {
                throw FileNotFoundException("Invalid file name: $fileName")
            }
            // An existing file with the same name is replaced, because FileOutputStream truncates
            // it.
            writeFileToCache(context, newFile, uri)

            return newFile.path
        }

        // 입력 스트림에서 파일 출력 스트림으로 복사
        private fun writeFileToCache(context: Context, newFile: File, uri: Uri) {
            try {
                // use closes both streams even when reading fails, so the catch below deletes a
                // file that is no longer open.
                context.contentResolver.openInputStream(uri).use { inputStream ->
                    FileOutputStream(newFile).use { outputStream ->
                        val buffer = ByteArray(4096)
                        var bytesRead: Int
                        // The loop copies in 4096-byte chunks until read returns -1; a 10000-byte
                        // source is written as 4096, 4096 and 1808 bytes.
                        while (inputStream!!.read(buffer).also { bytesRead = it } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                        outputStream.flush()
                    }
                }
            } catch (e: IOException) {
                // The partial or earlier copy is removed and the error passed on, so
                // getCacheFilePath returns no path for it.
                newFile.delete()
                throw e
            }
        }

        // 파일 표시 이름 가져오기
        private fun displayName(uri: Uri, context: Context): String {
            // The query asks for every column, and only DISPLAY_NAME from the first row is read.
            val cursor = context.contentResolver.query(uri, null, null, null, null, null)
            val fileName = try {
                if (cursor != null && cursor.moveToFirst()) {
                    val fileNameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                    cursor.getString(fileNameIndex)
                } else null
            } finally {
                cursor?.close()
            }
            // No row or a null name becomes FileNotFoundException, which is an IOException, so
            // getFilePathFromCache catches it.
            return fileName ?: throw FileNotFoundException("No display name: $uri")
        }

        private suspend fun getFilePathFromCache(context: Context, contentUri: Uri): String {
            // An IOException from the copy is printed and leaves path null, so the final non-null
            // assertion throws instead of returning a path.
            return CoroutineScope(Dispatchers.Main).async {
                var path: String? = null
                withContext(Dispatchers.IO) {
                    try {
                        path = getCacheFilePath(context, contentUri)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // 이 코드 블록은 withContext(Dispatchers.IO)가 완료된 후에 실행됩니다.
                // 결과를 반환합니다.
                path!!
            }.await()
        }

        private fun isDownloadsDocument(uri: Uri): Boolean {
            // Each authority check is an exact string comparison.
            return "com.android.providers.downloads.documents" == uri.authority
        }


        /**
         * Reads OpenableColumns.SIZE from the first row and returns 0 when the query gives no
         * cursor.
         */
        fun getFileSize(context: Context, fileUri: Uri): Long? {
            val returnCursor = context.contentResolver.query(fileUri, null, null, null, null)
            val sizeIndex = returnCursor?.getColumnIndex(OpenableColumns.SIZE)
            returnCursor?.moveToFirst()
            return returnCursor?.let {
                if (sizeIndex != null) {
                    it.getLong(sizeIndex)
                }else 0L
            } ?: 0L
        }

        private fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String {
            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf(column)
            var returnVal = ""
            try {
                // Only the _data column is requested, filtered by selection and selectionArgs when
                // they are given.
                cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
                if ((cursor != null) && cursor.moveToFirst()) {
                    if(cursor!!.getColumnIndex(column)!=-1){
                        val column_index: Int = cursor!!.getColumnIndex(column)
                        returnVal = cursor!!.getString(column_index)
                    }
                }
            } finally {
                cursor?.close() // 커서 닫기
            }

            // When no row matches or _data is missing or empty, the Uri's own path is used, and
            // "/storage_root/Download/a.txt" becomes the external storage root followed by
            // "/Download/a.txt".
            if (TextUtils.isEmpty(returnVal)){
                returnVal = uri.path.toString()
                if(!returnVal.contains(Environment.getExternalStorageDirectory().path)&&returnVal.contains("/storage_root")){
                    returnVal = returnVal.replace("/storage_root",Environment.getExternalStorageDirectory().path)
                }
            }

            return returnVal
        }

        private fun isExternalStorageDocument(uri: Uri): Boolean {
            return "com.android.externalstorage.documents" == uri.authority
        }

        private fun isMediaDocument(uri: Uri): Boolean {
            return "com.android.providers.media.documents" == uri.authority
        }

        /**
         * MIME TYPE Get
         */
        fun getMimeType(url: String?): String? {
            var type: String? = null
            // The extension is read from the string itself, so "clip.mp4" gives "mp4" and the type
            // "video/mp4"; an unknown extension returns null.
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            if (extension != null) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }
            return type
        }

        @Throws(IOException::class)
        fun storeImage(image: Bitmap): String {
            // A null from getOutputMediaFile becomes a NullPointerException here before anything
            // is written.
            val pictureFile = getOutputMediaFile()!!
            try {
                FileOutputStream(pictureFile).use { fos ->
                    // PNG, as the file name says; PNG is lossless and ignores the quality.
                    if (!image.compress(Bitmap.CompressFormat.PNG, 100, fos)) throw IOException("Image not written: $pictureFile")
                }
            } catch (e: Exception) {
                // A missing or partial file is removed and the error passed on, not returned as a path.
                pictureFile.delete()
                throw e
            }
            // The returned path is absolute, under the public Pictures "allforkids" directory.
            return pictureFile.absolutePath
        }

        /** Create a file for saving an image  */
        fun getOutputMediaFile(): File? {
            // To be safe, you should check that the SDCard is mounted
            // using Environment.getExternalStorageState() before doing this.
            val mediaStorageDir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/allforkids").toString()
            )
            // This location works best if you want the created images to be shared
            // between applications and persist after your app has been uninstalled.

            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists()) {
                // Returns null when the directory cannot be created, which storeImage does not
                // handle.
                if (!mediaStorageDir.mkdirs()) {
                    return null
                }
            }
            // Create a media file name
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            // Names are precise to the second, so two calls within the same second return the same
            // file and the second save overwrites the first.
            return File(
                mediaStorageDir.path + File.separator
                        + "IM_" + timeStamp + ".png"
            )
        }

        @Throws(IOException::class)
        fun compressFile(context: Context, image_path: String, file_name : String, compressQuality: Int): File?
        {
            // The source at image_path is decoded in full at its original size before it is
            // re-encoded.
            val bitmap: Bitmap = BitmapFactory.decodeFile(image_path)
            // The cache name keeps the text before the first dot, so "photo.v2.png" becomes
            // "photo.jpg", and an existing file with that name is replaced.
            val actualImage = File(context.cacheDir.path+"/"+file_name.substringBefore(".")+".jpg")
            val fOut = BufferedOutputStream(FileOutputStream(actualImage))

            // compressQuality is the JPEG quality from 0 to 100; lower values give smaller,
            // lossier files.
            bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, fOut)
            // Closing flushes the buffered bytes into actualImage before its File is returned.
            fOut.close()

            return actualImage
        }
    }


}
