/*
 * Implements IProductApi by queuing product-related requests on NetworkManager's default service
 * and passing their results to a WCloudHttpCallback. Only getProductList keeps state outside the
 * request: it caches the product list as JSON in preferences under "product_list" and may answer
 * from that cache before the network reply arrives. Methods that unwrap a WCloudListInfo treat a
 * missing list in different ways: one fails and two substitute an empty list. Handling of a null
 * callback also varies: some methods return before sending, while others send the request and
 * check the callback only when a reply comes.
 */
package app.syretro.productapi;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanmenex.syretro.sdk.api.IProductApi;
import com.lanmenex.syretro.sdk.common.entity.WCloudListInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceFirmwareInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceLabel;
import com.lanmenex.syretro.sdk.network.NetworkManager;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.network.entity.BaseCallback;
import com.lanmenex.syretro.sdk.product.entity.WCloudArrayProductSimpleInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudDeviceFeatureParentInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudProductGuide;
import com.lanmenex.syretro.sdk.product.entity.WCloudProductInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudProductPanelExpInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudSpec;
import com.lanmenex.syretro.sdk.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductApiImpl implements IProductApi {

    @Override
    public void getProductList(Context context, WCloudHttpCallback<List<WCloudProductInfo>> callback) {
        // A null callback ends the call before the cache is read or the request is queued, so
        // nothing is refreshed in that case.
        if (callback == null) return;
        // Serve the cached list first, then refresh from the network
        if (!TextUtils.isEmpty(PreferencesUtils.getString(context, "product_list"))) {
            Gson gson = new Gson();
            // Gson needs the TypeToken to keep the element type. Without it the list would hold
            // generic maps instead of WCloudProductInfo objects.
            List<WCloudProductInfo> productList = gson.fromJson(
                    PreferencesUtils.getString(context, "product_list"),
                    new TypeToken<List<WCloudProductInfo>>() {
                    }.getType());
            // An empty cached list is not delivered, so the caller sees only the network result.
            // When the cache is delivered, the caller gets httpSuccessCallback now and then, once
            // the request completes, a second httpSuccessCallback or an httpFailureCallback.
            // Example: a stored "[]" parses to size 0 and is skipped.
            if (productList != null && productList.size() > 0) {
                callback.httpSuccessCallback(productList);
            }
        }
        NetworkManager.getInstance().getDefaultService().getProducts().enqueue(new BaseCallback<WCloudListInfo<WCloudProductInfo>>() {
            @Override
            public void onSuccess(WCloudListInfo<WCloudProductInfo> response) {
                // A missing envelope or list fails with DATA_ERROR and leaves the stored cache
                // untouched, so an earlier good list keeps being served on later calls.
                if (response == null || response.getList() == null) {
                    callback.httpFailureCallback(new WCloudHTTPError(WCloudHTTPError.ErrorType.DATA_ERROR.getErrorCode(),
                            WCloudHTTPError.ErrorType.DATA_ERROR.getErrorMsg()));
                    return;
                }
                Gson gson = new Gson();
                // The cache is written before the caller is notified, so a caller that calls
                // getProductList again right away reads the fresh list. An empty list is stored
                // too, which makes later calls skip the cached step.
                PreferencesUtils.putString(context, "product_list", gson.toJson(response.getList()));
                callback.httpSuccessCallback(response.getList());
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void getDeviceLatestFirmware(String productKey, WCloudHttpCallback<WCloudDeviceFirmwareInfo> callback) {
        // The request is sent even with a null callback; the null check only guards delivery of
        // the reply. The same pattern recurs in getProductFeatures, getProductSpecList,
        // getSpecifiedProductInfo and panelExperience.
        NetworkManager.getInstance().getDefaultService().getLatestFirmware(productKey).enqueue(new BaseCallback<WCloudDeviceFirmwareInfo>() {
            @Override
            public void onSuccess(WCloudDeviceFirmwareInfo response) {
                if (callback != null) {
                    callback.httpSuccessCallback(response);
                }
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (callback != null) {
                    callback.httpFailureCallback(error);
                }
            }
        });
    }


    @Override
    public void getProductFeatures(String model, WCloudHttpCallback<WCloudDeviceFeatureParentInfo> callback) {
        NetworkManager.getInstance().getDefaultService().getDeviceFeatures(model).enqueue(new BaseCallback<WCloudDeviceFeatureParentInfo>() {
            @Override
            public void onSuccess(WCloudDeviceFeatureParentInfo response) {
                if (callback != null) {
                    callback.httpSuccessCallback(response);
                }
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (callback != null) {
                    callback.httpFailureCallback(error);
                }
            }
        });
    }

    @Override
    public void getProductSpecList(String productId, WCloudHttpCallback<List<WCloudSpec>> callback) {
        NetworkManager.getInstance().getDefaultService().getProductSpecs(productId).enqueue(new BaseCallback<WCloudListInfo<WCloudSpec>>() {
            @Override
            public void onSuccess(WCloudListInfo<WCloudSpec> response) {
                if (callback != null) {
                    // A missing envelope or list becomes Collections.emptyList(), which is
                    // immutable, so callers must copy it before adding items. A success here never
                    // carries null.
                    callback.httpSuccessCallback(response == null || response.getList() == null ? Collections.<WCloudSpec>emptyList() : response.getList());
                }
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (callback != null) {
                    callback.httpFailureCallback(error);
                }
            }
        });
    }


    @Override
    public void getProductGuide(String model, WCloudHttpCallback<List<WCloudProductGuide>> callback) {
        if (callback == null) return;
        // The map is sent empty: getProductGuides takes it as a second argument, but no entries
        // are added.
        HashMap<String, Object> map = new HashMap<>();
        NetworkManager.getInstance().getDefaultService().getProductGuides(model, map)
                .enqueue(new BaseCallback<WCloudListInfo<WCloudProductGuide>>() {
                    @Override
                    public void onSuccess(WCloudListInfo<WCloudProductGuide> response) {
                        // Here the fallback is a new ArrayList, so, unlike getProductSpecList, the
                        // empty result can be modified.
                        callback.httpSuccessCallback(response == null || response.getList() == null ? new ArrayList<WCloudProductGuide>() : response.getList());
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        callback.httpFailureCallback(error);
                    }
                });
    }

    @Override
    public void checkDeviceOTAType(String productKey, String labelKey, WCloudHttpCallback<List<WCloudDeviceLabel>> callback) {
        if (callback == null) {
            return;
        }
        NetworkManager.getInstance().getDefaultService().getProductLabels(productKey, labelKey)
                .enqueue(new BaseCallback<List<WCloudDeviceLabel>>() {
                    @Override
                    public void onSuccess(List<WCloudDeviceLabel> response) {
                        // The list comes straight from the service with no WCloudListInfo envelope
                        // and no null check, so the caller may receive null on success.
                        callback.httpSuccessCallback(response);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        callback.httpFailureCallback(error);
                    }
                });
    }

    @Override
    public void getSpecifiedProductInfo(String model, WCloudHttpCallback<WCloudArrayProductSimpleInfo> callback) {
        // The model is sent to getProductIcon, and the WCloudArrayProductSimpleInfo reply is
        // passed on unchanged.
        NetworkManager.getInstance().getDefaultService().getProductIcon(model).enqueue(new BaseCallback<WCloudArrayProductSimpleInfo>() {
            @Override
            public void onSuccess(WCloudArrayProductSimpleInfo response) {
                if (callback != null) {
                    callback.httpSuccessCallback(response);
                }
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (callback != null) {
                    callback.httpFailureCallback(error);
                }
            }
        });
    }

    @Override
    public void panelExperience(String shareCode, WCloudHttpCallback<WCloudProductPanelExpInfo> callback) {
        Map<String, Object> param = new HashMap<>();
        // shareCode is stored as given. HashMap accepts null, so a null code is passed to the
        // service rather than rejected here.
        param.put("share_code", shareCode);
        NetworkManager.getInstance().getDefaultService().createPanelExperienceShareCode(param).enqueue(new BaseCallback<WCloudProductPanelExpInfo>() {
            @Override
            public void onSuccess(WCloudProductPanelExpInfo response) {
                if (callback != null) {
                    callback.httpSuccessCallback(response);
                }
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (callback != null) {
                    callback.httpFailureCallback(error);
                }
            }
        });
    }
}
