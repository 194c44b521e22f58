/*
 * Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), which no registry reachable here
 * serves: the activity a vendor channel opens when its notice is tapped. It reads the notice from
 * the intent (MessageReceiver's title, summary and extraMap extras), hands it to
 * onSysNoticeOpened and closes.
 */
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        onSysNoticeOpened(intent.getStringExtra(MessageReceiver.EXTRA_TITLE), intent.getStringExtra(MessageReceiver.EXTRA_SUMMARY),
                MessageReceiver.extraMap(intent.getStringExtra(MessageReceiver.EXTRA_MAP)));
        finish();
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
