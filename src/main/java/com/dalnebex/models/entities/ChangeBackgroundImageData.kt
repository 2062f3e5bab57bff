/*
 * Wraps a non-null background image id that Moshi maps to the background_image_id key.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class ChangeBackgroundImageData(
    @Json(name = "background_image_id") val background_image_id: String
){
    override fun toString(): String {
        return "ChangeBackgroundImageData(background_image_id=$background_image_id)"
    }
}
