/*
 * Lists the topics the current member has published. It is the collected topics list, paged and
 * refreshed the same way, whose pages come from MemberPresenter.loadArticles (User/myArticle)
 * instead; an empty page ends in that presenter's notice.
 */
package lss.com.xiuzhen.ui.activity.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import lss.com.xiuzhen.member.MemberPresenter;
import lss.com.xiuzhen.ui.activity.collection.CollectArticleActivity;
import presenter.ArticlePresenter;

public class MyArticleActivity extends CollectArticleActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyArticleActivity.class));
    }

    @Override
    protected ArticlePresenter newPresenter() {
        final MemberPresenter memberPresenter = new MemberPresenter();
        return new ArticlePresenter(this) {
            @Override
            public void loadArticles(String memberId, int page) {
                memberPresenter.loadArticles(memberId, page, MyArticleActivity.this);
            }
        };
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleWithBack("我的话题");
    }
}
