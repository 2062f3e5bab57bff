/*
 * Lists four upload outcomes, with UNKNOWN first.
 */
package com.dalnebex.models.entities

enum class UploadStatus {
    UNKNOWN, SUCCESS, FAILURE, ERROR
}
