package com.renbemex.nepra.model

/**
 * A file to upload: name is the multipart field it goes under, path the local file.
 */
data class FileNameModel(
    val name: String,
    val path: String
)
