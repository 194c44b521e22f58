package com.lanmenex.syretro.triple.entities

/**
 * A voice platform's link state for the user.
 */
data class AccountLink(val linked: Boolean = false)

/**
 * An Alexa authorization code; also posted on EventBus once the user has authorised.
 */
data class AuthCode(val authCode: String)

/**
 * Body of /oauth/checkLinkStatus.
 */
data class CheckParam(
  val accessToken: String,
  val clientId: String,
  val platform: String,
  val redirectUri: String,
  val refreshToken: String,
  val userId: String,
  val alexaRedirectUri: String?,
  val stage: String
)

/**
 * Body of /oauth/linkSkill.
 */
data class SkillParam(
  val accessToken: String,
  val alexaRedirectUri: String,
  val amazonAuthCode: String,
  val clientId: String,
  val platform: String,
  val redirectUri: String,
  val refreshToken: String,
  val userId: String,
  val region: String,
  val appId: String,
  val accountName: String,
  val stage: String
)
