/*
 * Maps a page of system messages onto rows of title, content and creation time, reached through
 * getData().getList(); each step may be null when its key is absent.
 */
package lss.com.xiuzhen.bean;

import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of User/messageList: a page of the system messages sent to the member.
 */
public class SystemMessageBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String content;
            /**
             * create_time stays as the server's text and is not parsed into a date.
             */
            private String create_time;

            public String getTitle() {
                return title;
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
