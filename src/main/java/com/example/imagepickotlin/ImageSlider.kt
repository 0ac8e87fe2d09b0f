/*
 * Holds one slider entry's url, title, position and type, mapped by Gson from same-named JSON
 * keys.
 */
package com.example.imagepickotlin

import com.google.gson.annotations.SerializedName

data class ImageSlider(
    @SerializedName("url")
    var url: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("position")
    var position: Int = 0,
    @SerializedName("type")
    var type: String = "") {

}
