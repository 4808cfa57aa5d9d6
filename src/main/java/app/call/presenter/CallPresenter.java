/*
 * Asks ApiService for the call data tied to a token and passes the result to the attached
 * CallView. On success the view gets the response's data field, and on failure it gets the error
 * message.
 */
package app.call.presenter;

import lib.common.core.ui.mvp.base.BasePresenter;
import lib.service.client.api.ApiService;
import lib.service.client.net.callback.ApiResponse;
import lib.service.client.net.callback.ResponseCallback;

public class CallPresenter extends BasePresenter<CallView> {

    public CallPresenter(CallView callView) {
        super(callView);
    }

    /**
     * The request runs asynchronously, so getView() is read only when the callback fires, not when
     * this method is called.
     */
    public void loadCallRecords(String token) {
        ApiService.queryCall(token).subscribe(new ResponseCallback<ApiResponse>() {

            @Override
            public void onSuccess(ApiResponse data) {
                getView().showCallDetail(data.data);
            }

            @Override
            public void onError(String errMsg) {
                getView().showError(errMsg);
            }
        });
    }
}
