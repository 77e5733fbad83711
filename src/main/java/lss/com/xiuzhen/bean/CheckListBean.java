/*
 * Maps the reply listing pictures waiting to be identified: data holds a list of ListBean rows,
 * each with a picture id, an image path, a nickname and a creation time, all kept as strings.
 */
package lss.com.xiuzhen.bean;

import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of Index/checkList: a page of pictures waiting for members to identify them.
 */
public class CheckListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null, not empty, when the reply has no list key.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String pictureId;
            private String image_path;
            private String nickName;
            private String create_time;

            public String getPictureId() {
                return pictureId;
            }

            public String getImage_path() {
                return image_path;
            }

            public String getNickName() {
                return nickName;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
