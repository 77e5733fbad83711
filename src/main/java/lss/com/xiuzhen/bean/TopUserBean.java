/*
 * Maps the ranking reply onto rows of member id, nickname, avatar path and points, kept in the
 * order the server sends; getData() or getList() can be null.
 */
package lss.com.xiuzhen.bean;

import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of Index/topUserList: the members ranked by points, best first.
 */
public class TopUserBean extends BaseBean {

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
         * Row fields mirror the reply's keys, camel-case nickName beside snake-case image_head.
         */
        public static class ListBean {
            private String memberId;
            private String nickName;
            private String image_head;
            /**
             * Points arrive as text, so comparing or summing them needs parsing first.
             */
            private String points;

            public String getMemberId() {
                return memberId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getImage_head() {
                return image_head;
            }

            public String getPoints() {
                return points;
            }
        }
    }
}
