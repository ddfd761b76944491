/*
 * Declares suspending Retrofit endpoints for brand lists and code sets, both wrapped in
 * BaseResponse. RCApi() builds a new client on every call, with Gson decoding and the base URL
 * read from a string resource.
 */
package com.teldebex.remotecontrol.network

import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.RemoteApplication
import com.teldebex.remotecontrol.model.remote.Brand
import com.teldebex.remotecontrol.model.remote.RemoteKey
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

// The IR code server: brands of a device type, and the code sets of a brand
interface RCApi {
    @GET("brands")
    suspend fun getBrand(@Query("device") device: String): BaseResponse<ArrayList<Brand>>

    @GET("controls")
    suspend fun getControl(
        @Query("device") device: String,
        @Query("brand") brand: String
    ): BaseResponse<ArrayList<RemoteKey>>

    companion object {
        operator fun invoke(): RCApi = Retrofit.Builder()
            .baseUrl(RemoteApplication.appContext.getString(R.string.rc_api_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RCApi::class.java)
    }
}
