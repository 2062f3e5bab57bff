/*
 * Pairs a voice caption path with an upload status and a completion callback; both are transient,
 * so Java serialization leaves them out.
 */
package com.dalnebex.models.entities

import kotlin.jvm.Transient

data class XVoiceResult(
    var voiceCaptionPath: String?,
    @Transient var status: UploadStatus = UploadStatus.UNKNOWN,
    @Transient var completionCallback: ((UploadStatus, XVoiceResult) -> Unit)? = null)
