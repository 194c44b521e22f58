/*
 * Declares the Retrofit calls for a house's scenes: list, create, read, update, delete, enable and
 * start. Every path comes from ApiConstants.ScenePaths, and every header joins a literal with
 * sceneDomainName. That join is still a compile-time constant, so it is allowed in an annotation
 * and yields Domain-Name: zdk_scene. Every method needs a house_id, and all but list and create
 * also need a task_id; both are inserted without URL encoding.
 */
package app.network.api;

import com.lanmenex.syretro.sdk.network.entity.BaseResponse;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCreateInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDetailInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneListInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface SceneApi {
    /**
     * List and create share sceneListPath and differ only by GET versus POST. Create types its
     * result as WCloudSceneDetailInfo.
     */
    @GET(ApiConstants.ScenePaths.sceneListPath)
    @Headers("Domain-Name: " + ApiConstants.sceneDomainName)
    Call<BaseResponse<WCloudSceneListInfo>> listScenes(@Path(value = "house_id", encoded = true) String house_id);

    @POST(ApiConstants.ScenePaths.sceneListPath)
    @Headers("Domain-Name: " + ApiConstants.sceneDomainName)
    Call<BaseResponse<WCloudSceneDetailInfo>> createScene(@Path(value = "house_id", encoded = true) String house_id, @Body WCloudSceneCreateInfo request);

    @DELETE(ApiConstants.ScenePaths.sceneDetailPath)
    @Headers("Domain-Name: " + ApiConstants.sceneDomainName)
    Call<BaseResponse<Object>> deleteScene(@Path(value = "house_id", encoded = true) String house_id, @Path(value = "task_id", encoded = true) String task_id);

    @PUT(ApiConstants.ScenePaths.sceneDetailPath)
    @Headers("Domain-Name: " + ApiConstants.sceneDomainName)
    Call<BaseResponse<Object>> updateScene(@Path(value = "house_id", encoded = true) String house_id, @Path(value = "task_id", encoded = true) String task_id, @Body WCloudSceneDetailInfo request);

    /**
     * Takes a raw Map body with no declared key or value types, so the converter serializes
     * whatever the caller puts in it.
     */
    @PUT(ApiConstants.ScenePaths.sceneEnablePath)
    @Headers("Domain-Name: " + ApiConstants.sceneDomainName)
    Call<BaseResponse<Object>> enableScene(@Path(value = "house_id", encoded = true) String house_id, @Path(value = "task_id", encoded = true) String task_id, @Body Map request);

    /**
     * Start is a POST with no body; only the two path values identify the scene.
     */
    @POST(ApiConstants.ScenePaths.sceneStartPath)
    @Headers("Domain-Name: " + ApiConstants.sceneDomainName)
    Call<BaseResponse<Object>> startScene(@Path(value = "house_id", encoded = true) String house_id, @Path(value = "task_id", encoded = true) String task_id);

    @GET(ApiConstants.ScenePaths.sceneDetailPath)
    @Headers("Domain-Name: " + ApiConstants.sceneDomainName)
    Call<BaseResponse<WCloudSceneDetailInfo>> getSceneDetail(@Path(value = "house_id", encoded = true) String house_id, @Path(value = "task_id", encoded = true) String task_id);
}
