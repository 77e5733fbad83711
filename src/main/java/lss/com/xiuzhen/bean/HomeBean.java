package lss.com.xiuzhen.bean;

import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of Index/index: the banner slides, the featured dishes and the featured topics of the home
 * page.
 */
public class HomeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SlideBean> slide;
        private List<FoodBean> food;
        private List<ArticleBean> article;

        public List<SlideBean> getSlide() {
            return slide;
        }

        public List<FoodBean> getFood() {
            return food;
        }

        public List<ArticleBean> getArticle() {
            return article;
        }

        public static class SlideBean {
            private String image_path;

            public String getImage_path() {
                return image_path;
            }
        }

        /**
         * A row of the home list. The rows the server sends are dishes; the home page adds the
         * topics as rows with food set to false.
         */
        public static class FoodBean {
            private String foodId;
            private String title;
            private String content;
            private String image_path;
            private String image_path1;
            private boolean food = true;

            public String getFoodId() {
                return foodId;
            }

            public void setFoodId(String foodId) {
                this.foodId = foodId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImage_path() {
                return image_path;
            }

            public String getImage_path1() {
                return image_path1;
            }

            public void setImage_path1(String image_path1) {
                this.image_path1 = image_path1;
            }

            public boolean isFood() {
                return food;
            }

            public void setFood(boolean food) {
                this.food = food;
            }
        }

        /**
         * A featured topic, shaped like a row of the topic lists.
         */
        public static class ArticleBean extends lss.com.xiuzhen.bean.ArticleBean.DataBean.ListBean {
        }
    }
}
