package com.lanmenex.syretro.triple

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the voice-link service. Every call names its full URL (@Url), so the base URL is only a
 * formality. Entity fields travel in snake_case (accessToken as access_token).
 */
object Wcr {
  fun apiServiceInitializer(): PartVoiceService = Retrofit.Builder()
    .baseUrl(TripleManager.getBaseUrl() + "/")
    .client(OkHttpClient())
    .addConverterFactory(
      GsonConverterFactory.create(GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create())
    )
    .build()
    .create(PartVoiceService::class.java)
}
