package cn.wildfirechat.remote;

import android.os.Handler;
import android.os.Looper;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the IM client SDK and its server, which are not rebuilt. Conversations and their
 * messages live in memory; the app opens the connection for the signed-in user and closes it on
 * exit, and it comes up a second after it is opened; the remote side (a test) delivers messages
 * with receiveMessage.
 */
public class ChatManager {
    public static final int ConnectionStatusUnconnected = -1;
    public static final int ConnectionStatusConnecting = 0;
    public static final int ConnectionStatusConnected = 1;

    public interface OnConnectionStatusChangeListener {
        void onConnectionStatusChange(int status);
    }

    private static final ChatManager INSTANCE = new ChatManager();

    // each conversation with the times of its messages
    private final Map<Conversation, List<Long>> messages = new LinkedHashMap<>();
    private final List<OnConnectionStatusChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final StringBuilder log = new StringBuilder();
    private volatile int connectionStatus = ConnectionStatusUnconnected;
    private String userId;

    /**
     * The one instance.
     */
    public static ChatManager Instance() {
        return INSTANCE;
    }

    /**
     * The conversations of the given types on the given lines.
     */
    public synchronized List<ConversationInfo> getConversationList(List<Conversation.ConversationType> types, List<Integer> lines) {
        List<ConversationInfo> result = new ArrayList<>();
        for (Conversation conversation : messages.keySet()) {
            if (types.contains(conversation.type) && lines.contains(conversation.line)) {
                result.add(new ConversationInfo(conversation));
            }
        }
        return result;
    }

    /**
     * Removes the conversation's messages sent before beforeMillis.
     */
    public synchronized void clearMessages(Conversation conversation, long beforeMillis) {
        // Matches only the same Conversation object, since the stub Conversation has no equals.
        List<Long> times = messages.get(conversation);
        if (times != null) {
            times.removeIf(time -> time < beforeMillis);
        }
        log("cleared " + conversation.type + " " + conversation.target + " before " + beforeMillis);
    }

    /**
     * The remote side delivers a message sent at serverTime.
     */
    public synchronized void receiveMessage(Conversation conversation, long serverTime) {
        messages.computeIfAbsent(conversation, c -> new ArrayList<>()).add(serverTime);
    }

    public synchronized List<Long> getMessageTimes(Conversation conversation) {
        return new ArrayList<>(messages.getOrDefault(conversation, new ArrayList<>()));
    }

    /**
     * The token is ignored and no server is contacted; the status turns Connected one second later
     * on the main looper, unless a disconnect or another connect changed the user in the meantime.
     */
    public void connect(String userId, String token) {
        this.userId = userId;
        log("connect " + userId);
        setConnectionStatus(ConnectionStatusConnecting);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (userId.equals(this.userId)) {
                setConnectionStatus(ConnectionStatusConnected);
            }
        }, 1000);
    }

    public void disconnect() {
        log("disconnect " + userId);
        userId = null;
        setConnectionStatus(ConnectionStatusUnconnected);
    }

    public String getUserId() {
        return userId;
    }

    public int getConnectionStatus() {
        return connectionStatus;
    }

    public void addOnConnectionStatusChangeListener(OnConnectionStatusChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnConnectionStatusChangeListener(OnConnectionStatusChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * The client's log, one line an event.
     */
    public synchronized String getLog() {
        return log.toString();
    }

    private synchronized void log(String line) {
        log.append(System.currentTimeMillis()).append(' ').append(line).append('\n');
    }

    private void setConnectionStatus(int status) {
        connectionStatus = status;
        log("connection status " + status);
        // Listeners run on the calling thread, so the Connecting callback comes on the thread that
        // called connect.
        for (OnConnectionStatusChangeListener listener : listeners) {
            listener.onConnectionStatusChange(status);
        }
    }
}
