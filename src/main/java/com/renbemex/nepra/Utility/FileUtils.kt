package com.renbemex.nepra.Utility

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

object FileUtils {

    /**
     * File path behind a picked or captured file's uri. A file uri or a bare path gives its own
     * path, a content uri whose provider reports a readable file gives that file, and any other
     * content uri (e.g. a FileProvider one) is copied into the app cache under its display name and
     * the copy's path is returned. A null uri gives "".
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""

        var name = "file"
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                val data = if (dataIndex >= 0) cursor.getString(dataIndex) else null
                if (data != null && File(data).canRead()) return data
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex >= 0) cursor.getString(nameIndex)?.let { name = it }
            }
        }
        // The time prefix keeps two picks with the same display name from overwriting each other.
        val copy = File(context.cacheDir, "${System.currentTimeMillis()}_$name")
        context.contentResolver.openInputStream(uri)?.use { input ->
            copy.outputStream().use { input.copyTo(it) }
        }
        return copy.absolutePath
    }
}
