/*
 * Media upload result whose version is an Int rather than a String.
 */
package com.dalnebex.models.entities

data class XS3MediaResult(var version: Int?, var public_id: String?, var format: String?, var status: String?)
