package lss.com.xiuzhen.base;

/**
 * The envelope of every server reply, {code, message, data}: code 200 means success, otherwise
 * message tells why. Replies that carry data extend it with a data field.
 */
public class BaseBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
