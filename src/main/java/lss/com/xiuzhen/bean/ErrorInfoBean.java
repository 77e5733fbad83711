package lss.com.xiuzhen.bean;

import java.util.List;

/**
 * An error report written out with Gson as a text message: {msgtype, text:{content},
 * at:{atMobiles}}.
 */
public class ErrorInfoBean {

    private String msgtype;
    private TextBean text;
    private AtBean at;

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public void setText(TextBean text) {
        this.text = text;
    }

    public void setAt(AtBean at) {
        this.at = at;
    }

    public static class TextBean {
        private String content;

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * The mobile numbers the message mentions.
     */
    public static class AtBean {
        private List<String> atMobiles;

        public void setAtMobiles(List<String> atMobiles) {
            this.atMobiles = atMobiles;
        }
    }
}
