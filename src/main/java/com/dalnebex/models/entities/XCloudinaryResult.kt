/*
 * Pairs an upload's version, public_id and format with local upload state.
 */
package com.dalnebex.models.entities

data class XCloudinaryResult(
    var version: String?,
    var public_id: String?,
    var format: String?,
    @Transient var status: UploadStatus = UploadStatus.UNKNOWN,
    @Transient var completionCallback: ((UploadStatus, XCloudinaryResult) -> Unit)? = null
)
