package lss.com.xiuzhen.bean;

import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of Drug/foodList and User/collectDrugFood: a page of medicinal dishes.
 */
public class DrugFoodListBean extends BaseBean {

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
         * One dish; Image/drugInfo lists the dishes made with a herb in the same shape.
         */
        public static class ListBean {
            private String foodId;
            private String title;
            private String content;
            private String image_path;

            public String getFoodId() {
                return foodId;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getImage_path() {
                return image_path;
            }
        }
    }
}
