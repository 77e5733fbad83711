/*
 * Holds the parsed form of a topic-list reply: the envelope's code and message, then data with a
 * StyleBean of four tab titles and a list of ListBean rows, one per topic. No class here has
 * setters, so the fields get their values only from the parsed reply, and a key the reply lacks
 * leaves its field at the Java default, null or 0 for is_good.
 */
package lss.com.xiuzhen.bean;

import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of Article/articleList, User/collectArticle and User/myArticle: a page of topics, plus the
 * four topic tab titles.
 */
public class ArticleBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private StyleBean style;
        /**
         * May be null when the reply has no list; nothing here swaps in an empty list.
         */
        private List<ListBean> list;

        public StyleBean getStyle() {
            return style;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The tab titles are four separate fields rather than a list, so a fifth tab would need a
         * new field and getter.
         */
        public static class StyleBean {
            private String huati1;
            private String huati2;
            private String huati3;
            private String huati4;

            public String getHuati1() {
                return huati1;
            }

            public String getHuati2() {
                return huati2;
            }

            public String getHuati3() {
                return huati3;
            }

            public String getHuati4() {
                return huati4;
            }
        }

        public static class ListBean {
            private String articleId;
            private String title;
            private String content;
            private String image_path;
            private String image_head;
            private String nickName;
            private String create_time;
            /**
             * goods and comments are kept as strings, unlike the int is_good, so any arithmetic on
             * them needs a parse that fails on null or empty text.
             */
            private String goods;
            private String comments;
            /**
             * 1 when the member has liked the topic.
             */
            private int is_good;

            public String getArticleId() {
                return articleId;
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

            public String getImage_head() {
                return image_head;
            }

            public String getNickName() {
                return nickName;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getGoods() {
                return goods;
            }

            public String getComments() {
                return comments;
            }

            public int getIs_good() {
                return is_good;
            }
        }
    }
}
