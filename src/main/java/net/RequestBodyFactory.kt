package net

import okhttp3.MediaType
import okhttp3.RequestBody

// Plain-text multipart parts for the upload calls.
object RequestBodyFactory {
    @JvmStatic
    fun stringToRequestBody(value: String): RequestBody = RequestBody.create(MediaType.parse("text/plain"), value)
}
