/*
 * Declares a Retrofit endpoint that posts an image generation request as a JSON body and returns
 * an untyped call.
 */
package com.example.appboilerplate.api.ai

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import requests.ImageGenerationRequest

interface OpenAIApiService {
    @Headers("Content-Type: application/json")
    @POST("images/generations") // The endpoint for image generation
    fun generateImage(@Body request: ImageGenerationRequest): Call<Any>
}
