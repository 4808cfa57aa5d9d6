package app.message.callback;

import com.rabbit.modellib.data.model.MsgUserInfo;

import lib.common.core.ui.mvp.base.BaseView;
import im.model.data.GroupInfo;
import im.model.data.group.GroupMember;

import java.util.List;

/**
 * View listener for one group flow: group info, members, users for display and error text each
 * arrive through their own method.
 */
public interface GroupMemberCallback extends BaseView {
    /** Group info was delivered. */
    void onGroupInfo(GroupInfo groupInfo);

    /** Group members were loaded. */
    void onMembersLoaded(List<GroupMember> members);

    /** Users for display were loaded. */
    void onUsersLoaded(List<MsgUserInfo> users);

    /** An error message. */
    void onError(String message);
}
