package lss.com.xiuzhen.bean;

import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of User/collectDrug: a page of the herbs the member has collected.
 */
public class CollectionDrugBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A collected herb, shaped like a row of the herb list.
         */
        public static class ListBean extends DrugListBean.DataBean.ListBean {
        }
    }
}
