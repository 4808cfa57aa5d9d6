package lib.service.client.net.callback;

import lib.service.client.data.model.CallRequest;

/**
 * Answer of the call query: the call request of the token.
 */
public class ApiResponse {
    public CallRequest data;
}
