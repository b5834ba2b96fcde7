/*
 * Polls a JSON file over HTTP for the latest version and, when it is newer than the installed
 * version name, shows an update dialog on whichever activity is resumed. init must run first: it
 * stores the application context, creates the main-thread handler and starts the schedule. Each
 * tick spawns a network thread and reschedules itself, and the dialog is posted back to the main
 * thread. The currently resumed activity is tracked in a static field through lifecycle callbacks.
 */
package cn.brimetec.chat.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.wildfirechat.chat3.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class UpdateChecker {
    private static final String UPDATE_URL = "https://update.example/update.json";
    /**
     * Poll period in milliseconds: 300000 ms is five minutes.
     */
    private static final int CHECK_INTERVAL = 300000;

    private static Context context;

    private static Handler handler;
    private static Activity currentActivity;
    private static AlertDialog dialog;
    /**
     * Runs on the main handler; the network read happens on a new thread so the main thread does
     * not block, and a fetch is skipped while an update prompt is already showing.
     */
    private static final Runnable checkRunnable = () -> {
        new Thread(() -> {
            if (dialog == null || !dialog.isShowing()) {
                checkUpdate();
            }

        }).start();
        // Rescheduling here, outside the thread, keeps the five-minute cadence whatever the check
        // does.
        scheduleCheck(CHECK_INTERVAL);
    };

    private static boolean checkUpdate() {
        try {
            String updateStr = readUrl(UPDATE_URL);
            // An empty body is also what readUrl returns when the server answers with anything
            // other than 200 or the read throws an IOException.
            if (updateStr == null || updateStr.length() < 1) {
                return false;
            } else {

                JSONObject updateJson = JSON.parseObject(updateStr);
                String version = updateJson.getString("version");
                String url = updateJson.getString("url");
                // Only a force value of exactly 1 makes the dialog non-cancelable.
                int force = updateJson.getIntValue("force");
                if (isNewerVersion(version)) {
                    showUpdateDialog(version, url, force == 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Compares dot-separated numeric parts left to right, and the first differing part decides.
     * For installed 1.2.9 and latest 1.2.10, parts 1 and 2 match and 9 < 10, so it returns true.
     */
    private static boolean isNewerVersion(String latestVersion) {
        String[] newVersions = latestVersion.split("\\.");
        String[] oldVersions = getVersionName(context).split("\\.");

        for (int i = 0; i < Math.min(oldVersions.length, newVersions.length); i++) {
            int oldValue = Integer.valueOf(oldVersions[i]);
            int newValue = Integer.valueOf(newVersions[i]);

            if (oldValue < newValue) {
                return true;
            } else if (oldValue > newValue) {
                return false;
            }
        }
        // When all shared parts are equal the longer version wins, so 1.2.1 is newer than 1.2,
        // while equal versions give false.
        return newVersions.length > oldVersions.length;
    }


    /**
     * 返回当前程序版本名
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private static void openUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The stored context is the application context, not an Activity, so starting an activity
        // from it needs the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    private static String readUrl(String addr) {
        String lines = "";
        try {
            URLConnection connection = new URL(addr).openConnection();
            connection.connect();
            if (((HttpURLConnection) connection).getResponseCode() != HttpURLConnection.HTTP_OK)
                System.out.print("无法连接到");
            else {
                int count = connection.getContentLength();
                StringBuffer str = new StringBuffer();
                // The buffer is sized to the declared content length when the server sends one,
                // else 8192 chars; lines are rejoined with newlines before parsing.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"), count > 0 ? count : 8192)) {
                    String line = reader.readLine();
                    while (line != null) {
                        str.append(line).append("\n");
                        line = reader.readLine();
                    }
                }
                lines = str.toString();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lines;
    }

    private static void scheduleCheck(int delay) {
        handler.postDelayed(checkRunnable, delay);
    }

    private static void showUpdateDialog(String version, final String url, boolean force) {
        // handler stays null until init runs, and in that case nothing is shown.
        if (handler != null) {
            handler.post(() -> {
                // Shows only while an activity is resumed and not finishing, and only when no
                // update dialog is already open, so prompts never stack.
                if (currentActivity != null && !currentActivity.isFinishing() && (dialog == null || !dialog.isShowing())) {
                    dialog = new AlertDialog.Builder(currentActivity)
                            .setMessage("新版本更新(" + version + ")")
                            .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Hands the download url to whatever handles ACTION_VIEW for
                                    // it.
                                    openUrl(url);
                                }
                            })
                            .setCancelable(!force)
                            .setIcon(R.mipmap.logo)
                            .create();
                    dialog.show();
                }
            });
        }
    }

    public static void init(Application application) {
        context = application.getApplicationContext();
        handler = new Handler(context.getMainLooper());
        // The first check runs one second after start; later ones follow every CHECK_INTERVAL.
        scheduleCheck(1000);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Tracks the foreground activity so the dialog has a window to attach to; it is
                // cleared on pause so a backgrounded activity is not used.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                currentActivity = null;
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

}
