/*
 * Defines the view callback that receives a loaded GroupInfo and then that group's member list.
 */
package app.message.callback;

import lib.common.core.ui.mvp.base.BaseView;
import im.model.data.GroupInfo;
import im.model.data.group.GroupMember;

import java.util.List;

public interface GroupInfoCallback extends BaseView {
    void onGroupInfo(GroupInfo group);

    void onMembersLoaded(List<GroupMember> members);
}
