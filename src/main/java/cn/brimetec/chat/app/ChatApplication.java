package cn.brimetec.chat.app;

import android.content.Context;
import android.os.Handler;
import android.os.Process;

import d.s.c_2;

public class ChatApplication extends c_2 {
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
        mainHandler = new Handler();
    }
}
