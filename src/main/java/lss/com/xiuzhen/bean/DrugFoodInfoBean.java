package lss.com.xiuzhen.bean;

import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of Drug/foodInfo: one medicinal dish with its images, the herbs it uses and its comments.
 */
public class DrugFoodInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String drug_name;
        private String drug_effect;
        private String makings;
        private String make_method;
        /**
         * 1 when the member has collected the dish.
         */
        private int collect;
        private List<DrugBean> drug;
        private List<ImagesBean> images;
        private List<CommentBean> comment;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDrug_name() {
            return drug_name;
        }

        public String getDrug_effect() {
            return drug_effect;
        }

        public String getMakings() {
            return makings;
        }

        public String getMake_method() {
            return make_method;
        }

        public int getCollect() {
            return collect;
        }

        public List<DrugBean> getDrug() {
            return drug;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class DrugBean {
            private String drugId;

            public String getDrugId() {
                return drugId;
            }
        }

        /**
         * An image and its caption, as in a topic.
         */
        public static class ImagesBean extends ArticleDetailsBean.DataBean.ImagesBean {
        }

        /**
         * A comment, with the same fields as a topic comment.
         */
        public static class CommentBean extends ArticleDetailsBean.DataBean.CommentBean {
        }
    }
}
