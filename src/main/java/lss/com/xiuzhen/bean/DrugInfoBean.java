package lss.com.xiuzhen.bean;

import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of Drug/drugInfo: one herb with its images and its comments.
 */
public class DrugInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String drug_name;
        private String pinyin;
        private String intro;
        private String plant_area;
        private String effect;
        private String pick;
        private String usage;
        /**
         * 1 when the member has collected the herb.
         */
        private int collect;
        private List<ImagesBean> images;
        private List<CommentBean> comment;

        public String getDrug_name() {
            return drug_name;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getIntro() {
            return intro;
        }

        public String getPlant_area() {
            return plant_area;
        }

        public String getEffect() {
            return effect;
        }

        public String getPick() {
            return pick;
        }

        public String getUsage() {
            return usage;
        }

        public int getCollect() {
            return collect;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        /**
         * An image of the herb, as in a topic.
         */
        public static class ImagesBean extends ArticleDetailsBean.DataBean.ImagesBean {
        }

        /**
         * A comment, with the same fields as a topic comment.
         */
        public static class CommentBean extends ArticleDetailsBean.DataBean.CommentBean {
        }
    }
}
