/*
 * Declares sending a text message to a push endpoint and reporting the String reply.
 */
package lss.com.xiuzhen.notify;

import lss.com.xiuzhen.base.BaseListener;

public interface NotifyService {
    void pushMessage(String message, BaseListener<String> listener);

    void prepareNotify(String message, BaseListener<String> listener);
}
