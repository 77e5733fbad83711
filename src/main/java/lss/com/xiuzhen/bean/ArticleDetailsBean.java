/*
 * Holds the parsed topic-detail reply: data carries the title, time, author nickname and head
 * image, the collect flag, the images in reply order and the comments. Its nested ImagesBean and
 * CommentBean are the base types that DrugInfoBean and DrugFoodInfoBean extend without adding
 * fields, so a field added or renamed here changes the herb and dish replies too.
 */
package lss.com.xiuzhen.bean;

import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of Article/articleInfo: one topic with its ordered images, its author and its comments.
 */
public class ArticleDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String create_time;
        private String nickName;
        private String image_head;
        /**
         * 1 when the member has collected the topic.
         */
        private int collect;
        /**
         * Kept in the order the reply lists them; each image pairs a path with its caption, the
         * same pair a topic row is written from.
         */
        private List<ImagesBean> images;
        private List<CommentBean> comment;

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getNickName() {
            return nickName;
        }

        public String getImage_head() {
            return image_head;
        }

        /**
         * Compare with 1; a reply without collect reads as 0, which counts as not collected.
         */
        public int getCollect() {
            return collect;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class ImagesBean {
            private String image_path;
            private String content;

            public String getImage_path() {
                return image_path;
            }

            public String getContent() {
                return content;
            }
        }

        public static class CommentBean {
            private String commentId;
            private String memberId;
            private String image_head;
            private String nickName;
            private String create_time;
            private String content;
            /**
             * commentIds is an Integer, not an int, so a missing key leaves it null instead of 0,
             * and unboxing it into an int without a check throws NullPointerException.
             */
            private Integer commentIds;
            private String contents;
            private String nickNames;
            /**
             * 1 when the member has liked the comment.
             */
            private int is_good;

            public String getCommentId() {
                return commentId;
            }

            public String getMemberId() {
                return memberId;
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

            public String getContent() {
                return content;
            }

            public Integer getCommentIds() {
                return commentIds;
            }

            public String getContents() {
                return contents;
            }

            public String getNickNames() {
                return nickNames;
            }

            public int getIs_good() {
                return is_good;
            }
        }
    }
}
