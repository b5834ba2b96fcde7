/*
 * Deletes older messages from group and channel conversations on a repeating cycle. Each run waits
 * ten seconds on a background thread, then clears every message older than three days. Meanwhile
 * it schedules the next run on the main looper three days later, so one call to startCleanup keeps
 * the cycle going.
 */
package cn.brimetec.chat.app;

import android.content.Context;
import android.os.Handler;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;

import java.util.Arrays;
import java.util.List;

public class ConversationCleaner {
    /**
     * 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, which still fits in an int.
     */
    private static final int THREE_DAYS_MILLIS = 3 * 24 * 60 * 60 * 1000;

    private Handler handler;

    private Runnable cleanRunnable = ()-> {startCleanup();};

    public ConversationCleaner(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    private void cleanBefore(long beforeMillis) {
        List<ConversationInfo> conversationInfoList = ChatManager.Instance().getConversationList(Arrays.asList(Conversation.ConversationType.Group, Conversation.ConversationType.Channel), Arrays.asList(0));
        for (ConversationInfo conversationInfo : conversationInfoList) {
            ChatManager.Instance().clearMessages(conversationInfo.conversation, beforeMillis);
        }
    }

    public void startCleanup() {
        new Thread(()-> {
            try {
                Thread.sleep(10 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            cleanBefore(System.currentTimeMillis() - THREE_DAYS_MILLIS);
        }).start();

        // Reposting the same runnable makes the cleanup repeat; the delay counts from this call,
        // not from when the background thread finishes.
        handler.postDelayed(cleanRunnable, THREE_DAYS_MILLIS);
    }
}
