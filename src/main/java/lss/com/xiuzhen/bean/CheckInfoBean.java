package lss.com.xiuzhen.bean;

import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of Index/checkInfo: a picture put up for identification, the herbs members have named for
 * it with who named each, and the members' answers.
 */
public class CheckInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String image_path;
        private String image_head;
        private String nickName;
        private String area;
        private List<CheckDrugBean> checkDrug;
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

        public List<CheckDrugBean> getCheckDrug() {
            return checkDrug;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        /**
         * A herb members have named for the picture, shaped like a row of the herb list, with the
         * members who named it.
         */
        public static class CheckDrugBean extends DrugListBean.DataBean.ListBean {
            private List<ChecksBean> checks;

            public List<ChecksBean> getChecks() {
                return checks;
            }

            /**
             * A member who named this herb.
             */
            public static class ChecksBean {
                private String nickName;
                private String image_head;

                public String getNickName() {
                    return nickName;
                }

                public String getImage_head() {
                    return image_head;
                }
            }
        }

        public static class CommentBean {
            private String image_head;
            private String nickName;
            private String create_time;
            private String result;

            public String getImage_head() {
                return image_head;
            }

            public String getNickName() {
                return nickName;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getResult() {
                return result;
            }
        }
    }
}
