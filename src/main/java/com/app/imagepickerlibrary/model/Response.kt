/*
 * Holds a numeric code, a message text and a list of NavData entries.
 */
package com.app.imagepickerlibrary.model

import unnamed.NavData

data class Response(
    val code: Int,
    val data: List<NavData>,
    val msg: String
)
