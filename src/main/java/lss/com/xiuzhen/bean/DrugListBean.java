package lss.com.xiuzhen.bean;

import java.io.Serializable;
import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of Drug/drugList: a page of herbs. An item is also handed back in an Intent extra when the
 * list is used to pick a herb, so it is Serializable.
 */
public class DrugListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String drugId;
            private String drug_name;
            private String image_path;

            public String getDrugId() {
                return drugId;
            }

            public String getDrug_name() {
                return drug_name;
            }

            public String getImage_path() {
                return image_path;
            }
        }
    }
}
