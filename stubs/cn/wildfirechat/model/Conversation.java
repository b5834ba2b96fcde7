package cn.wildfirechat.model;

/**
 * Stand-in for the IM SDK's conversation key (see ChatManager): its type, target and line.
 */
public class Conversation {
    public enum ConversationType {
        Single, Group, ChatRoom, Channel
    }

    /**
     * No equals or hashCode, unlike the SDK's class.
     */
    public ConversationType type;
    public String target;
    public int line;

    public Conversation(ConversationType type, String target, int line) {
        this.type = type;
        this.target = target;
        this.line = line;
    }
}
