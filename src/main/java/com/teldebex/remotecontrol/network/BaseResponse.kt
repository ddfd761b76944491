/*
 * Server reply wrapper that RCApi decodes: code, optional message, nullable payload.
 */
package com.teldebex.remotecontrol.network

class BaseResponse<T>(
    val code: Int,
    val message: String?,
    val data: T?
)
