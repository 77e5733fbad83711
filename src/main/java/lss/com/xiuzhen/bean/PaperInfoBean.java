package lss.com.xiuzhen.bean;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of Index/paperInfo: one wallpaper, and whether the member has collected it.
 */
public class PaperInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The wallpaper, shaped like a row of the wallpaper list.
     */
    public static class DataBean extends GracefulListBean.DataBean.ListBean {
        /**
         * 1 when the member has collected the wallpaper.
         */
        private int collect;

        public int getCollect() {
            return collect;
        }
    }
}
