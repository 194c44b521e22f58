package com.lanmenex.syretro.data.repository.weather.source;

import com.lanmenex.syretro.common.SyreTroApplication;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.common.entity.WCloudWeatherInfo;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;

/**
 * Weather through the SDK's other API. The SDK takes the weather service's key (app_settings.json)
 * first, then the location as "lng,lat".
 */
public class WeatherDataSourceImpl implements WeatherDataSource {

    @Override
    public void fetchWeatherNow(double lng, double lat, WCloudHttpCallback<WCloudWeatherInfo> callback) {
        WCloudAPISDK.getOtherApi().getWeatherInfo(SyreTroApplication.getMainApplication().weatherKey, lng + "," + lat, callback);
    }
}
