/*
 * Turns the data source's current-weather callback into a ViewState for the caller, through one
 * shared repository. getInstance must be called with a data source before use. requsetWeatherNow
 * forwards the coordinates to that source and maps its success or failure callback onto one
 * OnViewStateCallback call.
 */
package com.lanmenex.syretro.data.repository.weather;

import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.repository.BaseRepository;
import com.lanmenex.syretro.data.repository.weather.source.WeatherDataSource;
import com.lanmenex.syretro.sdk.common.entity.WCloudWeatherInfo;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;

/**
 * Weather repository, one instance for the app. The instance keeps the data source it was first
 * created with.
 */
public class WeatherRepository extends BaseRepository {

    /**
     * volatile so a thread that sees a non-null reference outside the lock also sees a fully
     * constructed instance.
     */
    private static volatile WeatherRepository sInstance;

    private final WeatherDataSource mDataSource;

    private WeatherRepository(WeatherDataSource dataSource) {
        mDataSource = dataSource;
    }

    public static WeatherRepository getInstance(WeatherDataSource dataSource) {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building an instance.
        if (sInstance == null) {
            synchronized (WeatherRepository.class) {
                if (sInstance == null) {
                    sInstance = new WeatherRepository(dataSource);
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取实时天气。Success carries the first entry of the response; a response without one is
     * reported as error -1.
     */
    public void requsetWeatherNow(double lng, double lat, OnViewStateCallback<WCloudWeatherInfo.HeWeather6Bean> callback) {
        mDataSource.fetchWeatherNow(lng, lat, new WCloudHttpCallback<WCloudWeatherInfo>() {
            @Override
            public void httpSuccessCallback(WCloudWeatherInfo info) {
                // A null body, a null list and an empty list all take the same error path, so
                // get(0) below never reads an empty list.
                if (info == null || info.getHeWeather6() == null || info.getHeWeather6().isEmpty()) {
                    callback.onCallback(ViewState.ofError(-1, "data error"));
                    return;
                }
                callback.onCallback(ViewState.ofSuccess(info.getHeWeather6().get(0)));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                // Failure keeps the HTTP error's own code and message.
                callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
            }
        });
    }
}
