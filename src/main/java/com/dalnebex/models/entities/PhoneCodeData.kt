/*
 * Holds a single mutable, non-null phone code string as a data value.
 */
package com.dalnebex.models.entities

data class PhoneCodeData (
        var code: String
){
}
