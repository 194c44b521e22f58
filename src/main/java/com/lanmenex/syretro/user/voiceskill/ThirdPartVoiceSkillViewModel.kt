package com.lanmenex.syretro.user.voiceskill

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel
import com.lanmenex.syretro.sdk.common.entity.WCloudVoiceSkillsConfigInfo
import com.lanmenex.syretro.sdk.product.entity.WCloudSpeaker
import com.lanmenex.syretro.sdk.product.entity.WCloudSpeakerVerifyCode
import com.lanmenex.syretro.triple.entities.AccountLink

/**
 * Voice skills: the list, a speaker's guide and verify code, and a platform's link state. Each
 * request shows the loading dialog; its error goes to showErrorViewEvent, a guide's with action
 * "guide" (screens then open the skill's web guide).
 */
class ThirdPartVoiceSkillViewModel(application: Application, model: ThirdPartVoiceSkillModel) :
  BaseViewModel<ThirdPartVoiceSkillModel>(application, model) {

  val voiceSkillsParentInfoLiveData = MutableLiveData<MutableList<WCloudVoiceSkillsConfigInfo>>()
  val voiceGuideInfo = MutableLiveData<WCloudSpeaker>()
  val voiceVerifyCode = MutableLiveData<WCloudSpeakerVerifyCode>()
  val linkSkillStatus = MutableLiveData<AccountLink?>()

  fun fetchVoiceSkills() {
    showLoadingViewEvent.postValue(true)
    mModel.fetchVoiceSkills { state ->
      showLoadingViewEvent.postValue(false)
      state.onSuccess { voiceSkillsParentInfoLiveData.postValue(it) }.onError { showErrorViewEvent.postValue(it) }
    }
  }

  fun fetchVoiceGuide(speaker: String) {
    showLoadingViewEvent.postValue(true)
    mModel.fetchVoiceGuide(speaker) { state ->
      showLoadingViewEvent.postValue(false)
      state.onSuccess { voiceGuideInfo.postValue(it) }.onError {
        it.action = "guide"
        showErrorViewEvent.postValue(it)
      }
    }
  }

  fun voiceCreateVerifyCode(platform: String) {
    showLoadingViewEvent.postValue(true)
    mModel.voiceCreateVerifyCode(platform) { state ->
      showLoadingViewEvent.postValue(false)
      state.onSuccess { voiceVerifyCode.postValue(it) }.onError { showErrorViewEvent.postValue(it) }
    }
  }

  /**
   * Posts the link, or null (and the error) when the check failed.
   */
  fun linkSkillStatus(clientId: String, platform: String, redirectUri: String) {
    mModel.linkSkillStatus(clientId, platform, redirectUri) { state ->
      state.onSuccess { linkSkillStatus.postValue(it) }.onError {
        linkSkillStatus.postValue(null)
        showErrorViewEvent.postValue(it)
      }
    }
  }

  fun isLinked(link: AccountLink?) = link?.linked == true
}
