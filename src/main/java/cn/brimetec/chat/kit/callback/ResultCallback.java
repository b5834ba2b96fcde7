/*
 * Typed by the result, such as AppService.LoginResult for sign-in and String for code requests and
 * log uploads.
 */
package cn.brimetec.chat.kit.callback;

/**
 * The answer to an asynchronous request: its result, or an error code with a message.
 */
public abstract class ResultCallback<T> {
    public abstract void onSuccess(T t);

    public abstract void onFailure(int errorCode, String message);
}
