package lss.com.xiuzhen.bean;

import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of User/memberFoot or User/memberUpload when another member's page is shown: that
 * member's points, avatar and counts, and a page of footprints or identified pictures.
 */
public class OtherFootAndPICBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The data of User/memberFoot and User/memberUpload, with the rows of type T.
     */
    public static class FootDataBean<T> {
        private String points;
        private String image_head;
        private String foot_count;
        private String picture_upload;
        private List<T> list;

        public String getPoints() {
            return points;
        }

        public String getImage_head() {
            return image_head;
        }

        public String getFoot_count() {
            return foot_count;
        }

        public String getPicture_upload() {
            return picture_upload;
        }

        public List<T> getList() {
            return list;
        }
    }

    public static class DataBean extends FootDataBean<DataBean.ListBean> {

        /**
         * A footprint (footId, title) or an identified picture (pictureId, drug_name).
         */
        public static class ListBean {
            private String footId;
            private String pictureId;
            private String title;
            private String drug_name;
            private String image_path;
            private String create_time;

            public String getFootId() {
                return footId;
            }

            public String getPictureId() {
                return pictureId;
            }

            public String getTitle() {
                return title;
            }

            public String getDrug_name() {
                return drug_name;
            }

            public String getImage_path() {
                return image_path;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
