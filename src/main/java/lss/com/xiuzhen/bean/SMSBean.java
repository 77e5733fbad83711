package lss.com.xiuzhen.bean;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The error the SMS service reports as JSON when a code cannot be sent or checked.
 */
public class SMSBean {

    private String description;

    public String getDescription() {
        return description;
    }

    /**
     * Reads the message of a failed SMS event: the service's JSON gives its description, while a
     * message in plain text (a network error, say) is itself the description, and none says that
     * the request failed.
     */
    public static SMSBean fromError(Object message) {
        SMSBean bean = null;
        try {
            bean = new Gson().fromJson(String.valueOf(message), SMSBean.class);
        } catch (JsonParseException e) {
            // not the service's JSON
        }
        if (bean == null || bean.description == null) {
            bean = new SMSBean();
            bean.description = message == null ? "验证码请求失败" : message.toString();
        }
        return bean;
    }
}
