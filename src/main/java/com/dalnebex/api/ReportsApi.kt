/*
 * Declares Retrofit endpoints for reporting a brag or a brag comment. Each takes api_token as a
 * query parameter and a JellyRequest body, and returns a Call that yields a ReportResult once it
 * is executed or enqueued.
 */
package com.dalnebex.api

import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.ReportBragData
import com.dalnebex.models.entities.ReportCommentData
import com.dalnebex.models.entities.ReportResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface ReportsApi {
    @POST("https://api.backend.example/api/v2/report/brag")
    fun reportBrag(@Query("api_token") api_token: String?, @Body request: JellyRequest<ReportBragData>): Call<ReportResult>

    @POST("https://api.backend.example/api/v2/report/brag-comment")
    fun reportComment(@Query("api_token") api_token: String?, @Body request : JellyRequest<ReportCommentData>): Call<ReportResult>
}
