package cn.brimetec.chat.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import cn.brimetec.chat.Screens;
import cn.brimetec.chat.app.main.MainActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.Conversation.ConversationType;
import cn.wildfirechat.remote.ChatManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final AtomicInteger requests = new AtomicInteger();
    private volatile String updateJson;

    @Test
    public void updateCheckOffersOnlyANewerVersion() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = updateJson.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            requests.incrementAndGet();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            Screens.next();
            serve("{\"version\":\"1.0.1\",\"url\":\"https://dl.chat.example/1.0.1.apk\",\"force\":0}", 1000);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("新版本更新(1.0.1)", shadowOf(dialog).getMessage().toString());
            assertTrue(shadowOf(dialog).isCancelable());
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            shadowOf(getMainLooper()).idle();
            Intent download = Screens.nextIntent();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("https://dl.chat.example/1.0.1.apk", download.getDataString());

            serve("{\"version\":\"1.1\",\"url\":\"https://dl.chat.example/1.1.apk\",\"force\":1}", 300000);
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("新版本更新(1.1)", shadowOf(dialog).getMessage().toString());
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            shadowOf(getMainLooper()).idle();

            for (String version : new String[]{"1.0.0", "0.9.9"}) {
                serve("{\"version\":\"" + version + "\",\"url\":\"https://dl.chat.example/old.apk\",\"force\":0}", 300000);
                assertEquals(2, ShadowDialog.getShownDialogs().size());
            }
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }

    /**
     * Serves json at the next check, after delayMillis of the app's clock, and lets the app read it.
     */
    private void serve(String json, long delayMillis) throws InterruptedException {
        updateJson = json;
        int before = requests.get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(delayMillis));
        for (int i = 0; i < 100 && requests.get() == before; i++) {
            Thread.sleep(100);
        }
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void cleanupRemovesOldGroupAndChannelMessagesOfLineZero() throws Exception {
        long now = System.currentTimeMillis();
        long fourDaysAgo = now - 4 * 24 * 3600 * 1000L;
        long hourAgo = now - 3600 * 1000L;
        Conversation group = new Conversation(ConversationType.Group, "group", 0);
        Conversation channel = new Conversation(ConversationType.Channel, "channel", 0);
        Conversation single = new Conversation(ConversationType.Single, "friend", 0);
        Conversation groupOnLine1 = new Conversation(ConversationType.Group, "group1", 1);
        for (Conversation conversation : List.of(group, channel, single, groupOnLine1)) {
            ChatManager.a().receiveMessage(conversation, fourDaysAgo);
            ChatManager.a().receiveMessage(conversation, hourAgo);
        }
        // the cleaner that the app started runs ten seconds after the start
        for (int i = 0; i < 200 && ChatManager.a().getMessageTimes(channel).size() > 1; i++) {
            Thread.sleep(100);
        }
        assertEquals(List.of(hourAgo), ChatManager.a().getMessageTimes(group));
        assertEquals(List.of(hourAgo), ChatManager.a().getMessageTimes(channel));
        assertEquals(List.of(fourDaysAgo, hourAgo), ChatManager.a().getMessageTimes(single));
        assertEquals(List.of(fourDaysAgo, hourAgo), ChatManager.a().getMessageTimes(groupOnLine1));
    }
}
