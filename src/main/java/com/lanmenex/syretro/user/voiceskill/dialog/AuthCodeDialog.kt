package com.lanmenex.syretro.user.voiceskill.dialog

import androidx.appcompat.app.AppCompatActivity
import com.lanmenex.syretro.common.widget.dialog.MessageDialog
import com.lanmenex.syretro.sdk.product.entity.WCloudSpeakerVerifyCode
import com.lanmenex.syretro.user.R

/**
 * Shows a speaker's verify code (as the title) and what to do with it in the speaker's app.
 */
class AuthCodeDialog private constructor() {
  private var platAppName: String? = null

  fun setPlatAppName(name: String?) = apply { platAppName = name }

  fun show(code: WCloudSpeakerVerifyCode, activity: AppCompatActivity): MessageDialog =
    MessageDialog.show(activity, code.code, activity.getString(R.string.voice_auth_code_message, platAppName ?: ""), null,
      activity.getString(R.string.confirm))

  companion object {
    @JvmStatic
    fun with() = AuthCodeDialog()
  }
}
