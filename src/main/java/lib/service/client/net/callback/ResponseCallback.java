package lib.service.client.net.callback;

/**
 * Receives the answer of an {@link lib.service.client.net.ApiRequest} on the main thread.
 */
public interface ResponseCallback<T> {

    void onSuccess(T data);

    void onError(String errMsg);
}
