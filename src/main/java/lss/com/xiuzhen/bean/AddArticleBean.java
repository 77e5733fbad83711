package lss.com.xiuzhen.bean;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of Article/addArticle: the id of the new topic, to which the other image rows are added.
 */
public class AddArticleBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int articleId;

        public int getArticleId() {
            return articleId;
        }
    }
}
