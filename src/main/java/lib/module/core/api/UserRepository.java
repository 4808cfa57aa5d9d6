/*
 * Builds, without sending, the request that posts the user's filter to the nearby-search endpoint.
 * The caller subscribes to it to send it.
 */
package lib.module.core.api;

import java.util.LinkedHashMap;
import java.util.Map;

import app.network.endpoints.ApiEndpoints;
import lib.module.core.data.cache.UserManager;
import lib.module.core.data.entity.MessageResult;
import lib.module.core.data.entity.UserInfo;
import lib.service.client.net.ApiRequest;

/**
 * Requests about the signed-in user.
 */
public class UserRepository {

    /**
     * Uploads the nearby search filter of the signed-in user; empty values clear it.
     */
    public static ApiRequest<MessageResult> updateScreen(String age, String province, String city, String state) {
        UserInfo user = UserManager.getInstance().getUser();
        // With no signed-in user or no token, the request still goes out with an empty token.
        String token = user != null && user.realmGet$token() != null ? user.realmGet$token() : "";
        // LinkedHashMap keeps the JSON fields in insertion order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", token);
        params.put("age", age);
        params.put("province", province);
        params.put("city", city);
        params.put("state", state);
        return new ApiRequest<>(ApiEndpoints.NEARBY_SEARCH_FILTER, params, MessageResult.class);
    }
}
