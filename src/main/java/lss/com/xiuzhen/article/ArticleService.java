/*
 * Declares the article calls the app makes, each taking request parameters (the two add calls also
 * one file) and reporting through a BaseListener.
 */
package lss.com.xiuzhen.article;

import java.io.File;
import java.util.Map;

import lss.com.xiuzhen.base.BaseListener;

public interface ArticleService {
    void addArticle(Map map, File file, BaseListener listener);

    void articleList(Map map, BaseListener listener);

    void addArticleContent(Map map, File file, BaseListener listener);

    void articleInfo(Map map, BaseListener listener);

    void articleOperate(Map map, BaseListener listener);
}
