/*
 * Retrofit service that returns raw bodies. getAds fetches a full URL, getData form-posts the
 * params and d_info fields with the caller's headers to a full URL, and getIpInfo reads json/
 * under the base URL.
 */
package com.app.vpnapplication.interfaces

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface IpInfoInterface {
    @GET
    fun getAds(@Url url: String): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun getData(
        @Url url: String,
        @Field("params") params: String,
        @HeaderMap headers: Map<String, String>,
        @Field("d_info") dInfo: String
    ): Call<ResponseBody>

    @GET("json/")
    fun getIpInfo(): Call<ResponseBody>
}
