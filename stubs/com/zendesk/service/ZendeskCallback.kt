// Stand-in for the Zendesk Support SDK (com.zendesk.service): the callback every provider answers through.
package com.zendesk.service

abstract class ZendeskCallback<T> {
    abstract fun onSuccess(result: T)
    abstract fun onError(error: ErrorResponse)
}

interface ErrorResponse {
    val reason: String
}
