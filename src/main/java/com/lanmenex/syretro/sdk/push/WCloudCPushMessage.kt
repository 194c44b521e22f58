/*
 * Holds one push message's id, content, trace info, app id and title, and implements Parcelable by
 * hand so it can be passed between Android components.
 */
package com.lanmenex.syretro.sdk.push

import android.os.Parcel
import android.os.Parcelable

data class WCloudCPushMessage(
  val messageId: String? = null,
  val content: String? = null,
  val traceInfo: String? = null,
  val appId: String? = "",
  val title: String? = "",
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Fields are written in this fixed order. createFromParcel reads them back positionally, so any
   * change here must match there.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(messageId)
      writeString(content)
      writeString(traceInfo)
      writeString(appId)
      writeString(title)
    }
  }

  /**
   * Naming the companion CREATOR gives Java the static CREATOR field that Android looks up when
   * unparcelling.
   */
  companion object CREATOR : Parcelable.Creator<WCloudCPushMessage> {
    override fun createFromParcel(parcel: Parcel): WCloudCPushMessage {
      return parcel.run {
        WCloudCPushMessage(
          readString(),
          readString(),
          readString(),
          readString(),
          readString(),
        )
      }
    }

    override fun newArray(size: Int): Array<WCloudCPushMessage?> {
      return arrayOfNulls(size)
    }
  }
}
