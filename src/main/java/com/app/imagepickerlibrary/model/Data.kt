/*
 * Wraps a list of ResponseItem values in one immutable holder.
 */
package com.app.imagepickerlibrary.model

data class Data(
    val list: List<ResponseItem>
)
