package lss.com.xiuzhen.bean;

import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of User/uploadInfo: one identified picture, who took it and where, and its comments.
 */
public class UploadInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String image_path;
        private String image_head;
        private String nickName;
        private String area;
        private List<CommentBean> comment;

        public String getImage_path() {
            return image_path;
        }

        public String getImage_head() {
            return image_head;
        }

        public String getNickName() {
            return nickName;
        }

        public String getArea() {
            return area;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        /**
         * A comment, with the same fields as a topic comment.
         */
        public static class CommentBean extends ArticleDetailsBean.DataBean.CommentBean {
        }
    }
}
