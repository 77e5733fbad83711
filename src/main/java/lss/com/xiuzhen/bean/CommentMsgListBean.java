/*
 * Maps a page of comment notices: data.list holds one ListBean per comment with the picture id it
 * belongs to, a head image, a nickname, the comment text and its time, all strings. pictureId is
 * the only id a row carries, so it is what ties a notice back to its picture.
 */
package lss.com.xiuzhen.bean;

import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of User/commentList: a page of the comments other members left on the member's pictures.
 */
public class CommentMsgListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no list key, so a missing list and an empty one can be told
         * apart.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String pictureId;
            private String image_head;
            private String nickName;
            private String content;
            private String create_time;

            public String getPictureId() {
                return pictureId;
            }

            public String getImage_head() {
                return image_head;
            }

            public String getNickName() {
                return nickName;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
