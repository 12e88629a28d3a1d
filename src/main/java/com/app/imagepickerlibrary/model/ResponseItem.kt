package com.app.imagepickerlibrary.model

/**
 * One entry of a [Data] list. No caller reads a field of it, so it carries none.
 */
class ResponseItem
