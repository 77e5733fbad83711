package lss.com.xiuzhen.bean;

/**
 * One tile of the feedback image grid: a picked image's local path, or the "+" tile that adds one.
 */
public class FeedBackImageBean {

    private String image;
    private boolean add;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
