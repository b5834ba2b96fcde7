package cn.wildfirechat.model;

/**
 * Stand-in for the IM SDK's conversation summary (see ChatManager).
 */
public class ConversationInfo {
    /**
     * The SDK's class carries more fields.
     */
    public Conversation conversation;

    public ConversationInfo(Conversation conversation) {
        this.conversation = conversation;
    }
}
