/*
 * The member's menu, opened from MyFragment's more icon: rows to the account, collections, my
 * topics, the experts ranking and feedback screens, and a log-out row. Logging out removes the
 * stored login (the "memberId" and "tel" that the login presenters write), posts StateHolder(false)
 * for MyFragment and closes. It uses no presenter, so createPresenter returns null.
 */
package lss.com.xiuzhen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.state.StateHolder;
import lss.com.xiuzhen.ui.activity.article.MyArticleActivity;
import lss.com.xiuzhen.ui.activity.collection.CollectionActivity;
import lss.com.xiuzhen.ui.activity.user.AccountActivity;
import lss.com.xiuzhen.ui.activity.user.FeedbackActivity;
import lss.com.xiuzhen.ui.activity.user.TopUserActivity;
import lss.com.xiuzhen.utils.PrefUtils;

public class MoreActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MoreActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        setTitleWithBack("更多");
    }

    /**
     * The rows of activity_more (android:onClick).
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_account:
                AccountActivity.start(this);
                break;
            case R.id.tv_collection:
                CollectionActivity.startCollection(this);
                break;
            case R.id.tv_my_article:
                MyArticleActivity.start(this);
                break;
            case R.id.tv_top_user:
                TopUserActivity.start(this);
                break;
            case R.id.tv_feedback:
                FeedbackActivity.start(this);
                break;
            case R.id.tv_logout:
                PrefUtils.put(this, "memberId", null);
                PrefUtils.put(this, "tel", null);
                EventBus.getDefault().post(new StateHolder(false));
                finish();
                break;
        }
    }
}
