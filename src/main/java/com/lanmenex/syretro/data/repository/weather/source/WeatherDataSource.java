/*
 * Abstracts the current-weather lookup so the repository can be given any implementation of this
 * single callback method.
 */
package com.lanmenex.syretro.data.repository.weather.source;

import com.lanmenex.syretro.sdk.common.entity.WCloudWeatherInfo;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;

/**
 * Current weather at a location.
 */
public interface WeatherDataSource {

    void fetchWeatherNow(double lng, double lat, WCloudHttpCallback<WCloudWeatherInfo> callback);
}
