/*
 * Maps a page of wallpapers onto rows of id, title and image path, reached through
 * getData().getList(); either step can be null when the reply lacks that key.
 */
package lss.com.xiuzhen.bean;

import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of Index/paperList and User/collectPaper: a page of wallpapers.
 */
public class GracefulListBean extends BaseBean {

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
         * PaperInfoBean.DataBean extends this row, so a field added here also appears on the
         * single-wallpaper reply.
         */
        public static class ListBean {
            private String paperId;
            private String title;
            private String image_path;

            public String getPaperId() {
                return paperId;
            }

            public String getTitle() {
                return title;
            }

            public String getImage_path() {
                return image_path;
            }
        }
    }
}
