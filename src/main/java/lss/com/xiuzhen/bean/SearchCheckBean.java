/*
 * Maps the filter reply onto six independent lists of plain strings, one per key of the data
 * object; nothing ties one list to another, and a missing key leaves its list null.
 */
package lss.com.xiuzhen.bean;

import java.util.List;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of Drug/searchCheck: the values the herb and dish lists can be filtered by.
 */
public class SearchCheckBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Field names must equal the server's keys because the parser fills them directly; renaming
     * one silently yields null.
     */
    public static class DataBean {
        private List<String> xing;
        private List<String> wei;
        private List<String> gongxiao;
        private List<String> yaoxiao;
        private List<String> xingzhuang;
        private List<String> zuofa;

        public List<String> getXing() {
            return xing;
        }

        public List<String> getWei() {
            return wei;
        }

        public List<String> getGongxiao() {
            return gongxiao;
        }

        public List<String> getYaoxiao() {
            return yaoxiao;
        }

        public List<String> getXingzhuang() {
            return xingzhuang;
        }

        public List<String> getZuofa() {
            return zuofa;
        }
    }
}
