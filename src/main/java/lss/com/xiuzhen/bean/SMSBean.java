package lss.com.xiuzhen.bean;

/**
 * The error the SMS service reports as JSON when a code cannot be sent or checked.
 */
public class SMSBean {

    private String description;

    public String getDescription() {
        return description;
    }
}
