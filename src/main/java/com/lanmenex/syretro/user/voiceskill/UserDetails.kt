package com.lanmenex.syretro.user.voiceskill

import android.app.Application
import com.lanmenex.syretro.data.database.entity.UserDetail
import com.lanmenex.syretro.data.repository.data.AppDataRepository

/**
 * The logged-in user as the voice links need it: the uid and the login account saved at login.
 */
fun userDetail(application: Application): UserDetail = UserDetail().apply {
  uid = AppDataRepository.getUserId()
  accountName = AppDataRepository.getUserName()
}
