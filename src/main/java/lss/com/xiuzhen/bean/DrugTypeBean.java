/*
 * Maps the category reply onto read-only rows of id, name and image path; only the JSON parser
 * fills the fields, so each name must match its key.
 */
package lss.com.xiuzhen.bean;

import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of Drug/drugType: the herb categories. The data is an array.
 */
public class DrugTypeBean extends BaseBean {

    /**
     * Stays null if the reply carries no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String typeId;
        private String type_name;
        private String image_path;

        public String getTypeId() {
            return typeId;
        }

        public String getType_name() {
            return type_name;
        }

        public String getImage_path() {
            return image_path;
        }
    }
}
