package lss.com.xiuzhen.bean;

import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of User/checkUpload: the member's identified pictures that a new footprint can hold. The
 * data is an array.
 */
public class CheckUploadListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pictureId;
        private String image_path;
        private String drug_name;

        public String getPictureId() {
            return pictureId;
        }

        public String getImage_path() {
            return image_path;
        }

        public String getDrug_name() {
            return drug_name;
        }
    }
}
