package lss.com.xiuzhen.bean;

/**
 * One row of a topic being written: a local image path and its caption.
 */
public class AddArticleBodyBean {

    private String path;
    private String content;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
