/*
 * Four callbacks: start, finish, a typed success result and an error string.
 */
package lss.com.xiuzhen.base;

public interface BaseListener<T> {
    void onStart();
    void onFinish();
    void onSuccess(T result);
    void onFail(String error);
}
