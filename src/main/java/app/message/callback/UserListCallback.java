package app.message.callback;

import com.rabbit.modellib.data.model.MsgUserInfo;

import lib.common.core.ui.mvp.base.BaseView;

import java.util.List;

/**
 * Typed listener for loaded user lists and errors.
 */
public interface UserListCallback extends BaseView {
    /**
     * Deliver the loaded user list.
     *
     * @param users the resolved users
     */
    void onUsersLoaded(List<MsgUserInfo> users);

    /**
     * Deliver an error message.
     *
     * @param message error message
     */
    void onError(String message);
}
