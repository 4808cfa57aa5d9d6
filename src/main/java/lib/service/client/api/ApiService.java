package lib.service.client.api;

import java.util.HashMap;
import java.util.Map;

import app.network.endpoints.ApiEndpoints;
import lib.service.client.net.ApiRequest;
import lib.service.client.net.callback.ApiResponse;

/**
 * Requests of the call service.
 */
public class ApiService {

    /**
     * Asks the app server for the call request of the token.
     */
    public static ApiRequest<ApiResponse> queryCall(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        return new ApiRequest<>(ApiEndpoints.VIDEO_CDR, params, ApiResponse.class);
    }
}
