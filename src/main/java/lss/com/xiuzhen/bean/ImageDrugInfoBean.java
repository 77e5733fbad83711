package lss.com.xiuzhen.bean;

import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of Image/drugInfo: the card of a herb a picture was matched to, with the dishes made
 * with it.
 */
public class ImageDrugInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The herb, as Drug/drugInfo gives it, with the dishes made with it.
     */
    public static class DataBean extends DrugInfoBean.DataBean {
        private List<DrugFoodListBean.DataBean.ListBean> drug_food;

        public List<DrugFoodListBean.DataBean.ListBean> getDrug_food() {
            return drug_food;
        }
    }
}
