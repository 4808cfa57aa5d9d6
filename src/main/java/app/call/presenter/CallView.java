/*
 * Callbacks a call screen implements so CallPresenter can show loaded call details or an error
 * message.
 */
package app.call.presenter;

import lib.common.core.ui.mvp.base.BaseView;
import lib.service.client.data.model.CallRequest;

public interface CallView extends BaseView {

    void showError(String error);

    void showCallDetail(CallRequest callRequest);
}
