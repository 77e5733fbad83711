package lss.com.xiuzhen.bean;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of User/memberUpload: the member's points, avatar and counts, and a page of the pictures
 * the member has had identified.
 */
public class PictureUploadBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends OtherFootAndPICBean.FootDataBean<DataBean.ListBean> {

        /**
         * An identified picture, a row of the same endpoint as on another member's page.
         */
        public static class ListBean extends OtherFootAndPICBean.DataBean.ListBean {
        }
    }
}
