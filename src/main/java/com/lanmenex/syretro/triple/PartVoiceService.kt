/*
 * Declares the three voice-link requests for Retrofit, each returning a Call that wraps a
 * BaseResponse. Every method takes its complete URL through @Url instead of a path relative to a
 * base URL. TripleManager builds those URLs and enqueues the calls. @JvmSuppressWildcards keeps
 * the query map type free of wildcards so Retrofit accepts it.
 */
package com.lanmenex.syretro.triple

import com.lanmenex.syretro.sdk.network.entity.BaseResponse
import com.lanmenex.syretro.triple.entities.AccountLink
import com.lanmenex.syretro.triple.entities.AuthCode
import com.lanmenex.syretro.triple.entities.CheckParam
import com.lanmenex.syretro.triple.entities.SkillParam
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface PartVoiceService {
  /**
   * Alexa 授权
   */
  @GET
  fun getAuthCode(
    @Url url: String,
    @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
  ): Call<BaseResponse<AuthCode>>

  /**
   *  校验授权
   */
  @POST
  fun checkLinkStatus(
    @Url url: String,
    @Body checkParams: CheckParam
  ): Call<BaseResponse<AccountLink>>

  /**
   *  关联技能
   */
  @POST
  fun linkSkill(
    @Url url: String,
    @Body params: SkillParam
  ): Call<BaseResponse<AccountLink>>
}
