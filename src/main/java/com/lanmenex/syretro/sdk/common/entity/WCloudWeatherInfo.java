package com.lanmenex.syretro.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the heweather "now" call. It is not wrapped in the cloud's code/msg envelope.
 */
public class WCloudWeatherInfo {

    @SerializedName("HeWeather6")
    public List<HeWeather6Bean> heWeather6;

    public List<HeWeather6Bean> getHeWeather6() {
        return heWeather6;
    }

    /**
     * One entry of the HeWeather6 array. No caller reads any field of it yet.
     */
    public static class HeWeather6Bean {
    }
}
