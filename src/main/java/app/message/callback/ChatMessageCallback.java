package app.message.callback;

import lib.common.core.ui.mvp.base.BaseView;
import im.model.ChatMessage;

/**
 * View-side listener that receives each incoming chat message.
 */
public interface ChatMessageCallback extends BaseView {
    /**
     * A new message arrived.
     *
     * @param message the message
     */
    void onMessage(ChatMessage message);
}
