/*
 * Answers sign-in and account calls at once, on the calling thread, from in-memory maps. These
 * hold passwords by account, one random six-digit code per phone (kept until an SMS login with it
 * succeeds), and a UUID token per login that changePassword maps back to its account. Uploaded
 * logs accumulate in one list.
 */
package cn.brimetec.chat.app;

import cn.brimetec.chat.kit.callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the app server (a sign-in service), which is not rebuilt, and for the app's client
 * of it. It runs in process: a user table that tests fill (the account is the phone number), real
 * checks of passwords and SMS codes, codes it generates and keeps as "sent" (a test reads them as
 * a phone would), and answers through the kit's ResultCallback.
 */
public class AppService {
    private static final AppService INSTANCE = new AppService();

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, String> accountsByToken = new HashMap<>();
    private final List<String> uploadedLogs = new ArrayList<>();
    private final Random random = new Random();

    public static class LoginResult {
        public final String userId;
        public final String token;

        LoginResult(String userId, String token) {
            this.userId = userId;
            this.token = token;
        }
    }

    public static AppService Instance() {
        return INSTANCE;
    }

    public void addUser(String account, String password) {
        passwords.put(account, password);
    }

    /**
     * The last code sent to the phone number, as the phone shows it.
     */
    public String getSentCode(String phoneNumber) {
        return sentCodes.get(phoneNumber);
    }

    public List<String> getUploadedLogs() {
        return uploadedLogs;
    }

    public void passwordLogin(String account, String password, ResultCallback<LoginResult> callback) {
        if (password.equals(passwords.get(account))) {
            callback.onSuccess(signIn(account));
        } else {
            callback.onFailure(401, "账号或密码错误");
        }
    }

    public void requestAuthCode(String phoneNumber, ResultCallback<String> callback) {
        if (!passwords.containsKey(phoneNumber)) {
            callback.onFailure(404, "用户不存在");
            return;
        }
        sentCodes.put(phoneNumber, String.format(Locale.US, "%06d", random.nextInt(1000000)));
        callback.onSuccess(phoneNumber);
    }

    public void smsLogin(String phoneNumber, String code, ResultCallback<LoginResult> callback) {
        if (code.equals(sentCodes.get(phoneNumber))) {
            sentCodes.remove(phoneNumber);
            callback.onSuccess(signIn(phoneNumber));
        } else {
            callback.onFailure(401, "验证码错误");
        }
    }

    public void changePassword(String token, String newPassword, ResultCallback<String> callback) {
        String account = accountsByToken.get(token);
        if (account == null) {
            callback.onFailure(401, "未登录");
        } else if (newPassword.isEmpty()) {
            callback.onFailure(400, "密码不能为空");
        } else {
            passwords.put(account, newPassword);
            callback.onSuccess(account);
        }
    }

    public void uploadLog(String log, ResultCallback<String> callback) {
        if (log.isEmpty()) {
            callback.onFailure(400, "日志为空");
        } else {
            uploadedLogs.add(log);
            callback.onSuccess(String.valueOf(uploadedLogs.size()));
        }
    }

    private LoginResult signIn(String account) {
        String token = UUID.randomUUID().toString();
        accountsByToken.put(token, account);
        return new LoginResult(account, token);
    }
}
