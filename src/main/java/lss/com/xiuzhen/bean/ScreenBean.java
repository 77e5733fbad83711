package lss.com.xiuzhen.bean;

/**
 * The rows of a list filter popup.
 */
public class ScreenBean {

    /**
     * A group title (title set) or a value that can be ticked, with the group it belongs to.
     */
    public static class DataBean {
        private String value;
        private boolean title;
        private String belongTo;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isTitle() {
            return title;
        }

        public void setTitle(boolean title) {
            this.title = title;
        }

        public String getBelongTo() {
            return belongTo;
        }

        public void setBelongTo(String belongTo) {
            this.belongTo = belongTo;
        }
    }
}
