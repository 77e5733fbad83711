package lss.com.xiuzhen.bean;

import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of Image/uploadPicture: the id given to the uploaded picture and the herbs it was matched
 * to.
 */
public class UploadPicBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Integer pictureId;
        private List<ListBean> list;

        public Integer getPictureId() {
            return pictureId;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String drugId;
            private String drug_name;

            public String getDrugId() {
                return drugId;
            }

            public String getDrug_name() {
                return drug_name;
            }
        }
    }
}
