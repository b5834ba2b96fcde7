/*
 * Keeps process-wide handles in static fields for other code (application context, main thread id,
 * main-thread Handler), then starts the update checker and the conversation cleaner and sends
 * incoming calls to the call screen.
 */
package cn.brimetec.chat.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Process;

import cn.brimetec.chat.kit.voip.CallActivity;
import cn.wildfirechat.engine.CallEngine;

public class ChatApplication extends Application {
    private static Context appContext;
    private static long mainThreadId;
    private static Handler mainHandler;
    public static Context getAppContext() {
        return appContext;
    }
    public static Handler getMainHandler() {
        return mainHandler;
    }
    public static long getMainThreadId() {
        return mainThreadId;
    }
    public static void setAppContext(Context appContext) {
        ChatApplication.appContext = appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        mainThreadId = Process.myTid();
        // A Handler made with no looper binds to the calling thread's looper; onCreate runs on the
        // main thread, so work posted here runs there.
        mainHandler = new Handler();
        UpdateChecker.init(this);
        new ConversationCleaner(this).startCleanup();
        // The listener gets no Activity, so the new-task flag is needed to start CallActivity from
        // the application context.
        CallEngine.get().setCallListener(session -> startActivity(new Intent(this, CallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    }
}
