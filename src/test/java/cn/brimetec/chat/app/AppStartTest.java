/*
 * Two Robolectric tests of work the application starts on its own. The update test stands up a
 * local HTTPS server behind a CONNECT proxy, feeds it one JSON reply per check and advances the
 * main looper's clock to reach each check, then reads the dialogs and intents that result. The
 * cleanup test seeds ChatManager with old and recent messages and waits in real time for the
 * cleaner.
 */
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

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Counts replies the server has finished; serve() polls it to know a check happened.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Written by the test thread and read by the server's handler thread, hence volatile.
     */
    private volatile String updateJson;

    @Test
    public void updateCheckOffersOnlyANewerVersion() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("src/test/data/update.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("PKIX");
        keyManagers.init(keys, password);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX");
        // The key store doubles as the trust store, so the client accepts the server's own
        // certificate.
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        // Applies to every HttpsURLConnection in this JVM that sets no factory of its own.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        // Port 0 picks a free port, which is read back through getAddress().
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            byte[] body = updateJson.getBytes(StandardCharsets.UTF_8);
            // every other reply is chunked, with no Content-Length
            exchange.sendResponseHeaders(200, requests.get() % 2 == 0 ? body.length : 0);
            exchange.getResponseBody().write(body);
            exchange.close();
            // Counted only after the reply is closed, so a changed count means a whole body was
            // sent.
            requests.incrementAndGet();
        });
        server.start();
        // the server answers for update.example through this tunnelling proxy
        ServerSocket proxy = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        new Thread(() -> tunnel(proxy, server.getAddress().getPort())).start();
        // HttpsURLConnection reads these properties and reaches hosts through the proxy with
        // CONNECT.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // No user is stored, so this is the login screen; the update check still runs there.
            Screens.next();
            // Not forced (force 0): the dialog must be cancelable, and its neutral button opens
            // the download URL.
            serve("{\"version\":\"1.0.1\",\"url\":\"https://dl.chat.example/1.0.1.apk\",\"force\":0}", 1000);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("新版本更新(1.0.1)", shadowOf(dialog).getMessage().toString());
            assertTrue(shadowOf(dialog).isCancelable());
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            shadowOf(getMainLooper()).idle();
            Intent download = Screens.nextIntent();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("https://dl.chat.example/1.0.1.apk", download.getDataString());

            // Five minutes of looper time later, a forced release (force 1) must give a dialog
            // that is not cancelable.
            serve("{\"version\":\"1.1\",\"url\":\"https://dl.chat.example/1.1.apk\",\"force\":1}", 300000);
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("新版本更新(1.1)", shadowOf(dialog).getMessage().toString());
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            shadowOf(getMainLooper()).idle();

            for (String version : new String[]{"1.0.0", "0.9.9"}) {
                // Versions not newer than the app's must add no dialog, so the count stays at the
                // two already shown.
                serve("{\"version\":\"" + version + "\",\"url\":\"https://dl.chat.example/old.apk\",\"force\":0}", 300000);
                assertEquals(2, ShadowDialog.getShownDialogs().size());
            }
        } finally {
            // Cleared so later tests in the same JVM do not connect through the closed proxy.
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
            // Closing the proxy makes accept() throw, which ends the tunnel thread.
            proxy.close();
            server.stop(0);
        }
    }

    /**
     * Answers each CONNECT on proxy and joins its client to the server on port.
     */
    private static void tunnel(ServerSocket proxy, int port) {
        try {
            while (true) {
                Socket client = proxy.accept();
                Socket server = new Socket(InetAddress.getLoopbackAddress(), port);
                BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.US_ASCII));
                // Skips the CONNECT line and its headers up to the blank line; the target host is
                // ignored, and every tunnel leads to port.
                while (!request.readLine().isEmpty()) {
                }
                // An empty 200 reply tells the client the tunnel is open; TLS then runs end to end
                // with the server.
                client.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                // One thread per direction, since each copy blocks until its side closes.
                new Thread(() -> pipe(client, server)).start();
                new Thread(() -> pipe(server, client)).start();
            }
        } catch (IOException closed) {
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            // Half-closes the target, so the peer sees end of stream while the reverse copy can
            // still finish.
            to.shutdownOutput();
        } catch (IOException closed) {
        }
    }

    /**
     * Serves json at the next check, after delayMillis of the app's clock, and lets the app read it.
     */
    private void serve(String json, long delayMillis) throws InterruptedException {
        updateJson = json;
        int before = requests.get();
        // Advances the looper clock so that any check scheduled within the delay comes due; the
        // request itself is awaited in real time below.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(delayMillis));
        // Waits up to 100 × 100 ms, ten seconds, for the count to move past before.
        for (int i = 0; i < 100 && requests.get() == before; i++) {
            Thread.sleep(100);
        }
        // A further half second, then idle() runs whatever the app has posted to the main looper
        // by then, such as the dialog.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void cleanupRemovesOldGroupAndChannelMessagesOfLineZero() throws Exception {
        long now = System.currentTimeMillis();
        // 4 × 24 × 3600 × 1000 = 345,600,000 ms before now.
        long fourDaysAgo = now - 4 * 24 * 3600 * 1000L;
        long hourAgo = now - 3600 * 1000L;
        Conversation group = new Conversation(ConversationType.Group, "group", 0);
        Conversation channel = new Conversation(ConversationType.Channel, "channel", 0);
        Conversation single = new Conversation(ConversationType.Single, "friend", 0);
        Conversation groupOnLine1 = new Conversation(ConversationType.Group, "group1", 1);
        for (Conversation conversation : List.of(group, channel, single, groupOnLine1)) {
            ChatManager.Instance().receiveMessage(conversation, fourDaysAgo);
            ChatManager.Instance().receiveMessage(conversation, hourAgo);
        }
        // the cleaner that the app started runs ten seconds after the start
        for (int i = 0; i < 200 && ChatManager.Instance().getMessageTimes(channel).size() > 1; i++) {
            Thread.sleep(100);
        }
        // Only the four-day-old messages of line-0 groups and channels go; the single chat and the
        // line-1 group keep both, oldest first.
        assertEquals(List.of(hourAgo), ChatManager.Instance().getMessageTimes(group));
        assertEquals(List.of(hourAgo), ChatManager.Instance().getMessageTimes(channel));
        assertEquals(List.of(fourDaysAgo, hourAgo), ChatManager.Instance().getMessageTimes(single));
        assertEquals(List.of(fourDaysAgo, hourAgo), ChatManager.Instance().getMessageTimes(groupOnLine1));
    }
}
