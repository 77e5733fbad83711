/*
 * Menu screen for the member's four collection lists. onCreate only sets the layout and the
 * back-button title, and onClick opens the matching list activity through its static start method
 * based on the tapped view's id. It uses no presenter, so createPresenter returns null.
 */
package lss.com.xiuzhen.ui.activity.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;

public class CollectionActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed: the screen only opens other activities.
        return null;
    }

    public static void startCollection(Context context) {
        context.startActivity(new Intent(context, CollectionActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        setTitleWithBack("收藏");
    }

    public void onClick(View view) {
        // Ids other than the four rows match no case and do nothing; each case starts another
        // activity and leaves this one on the back stack.
        switch (view.getId()) {
            case R.id.ll_bizhi: //收藏的壁纸
                CollectionPaperActivity.startCollectionPaper(this);
                break;
            case R.id.ll_huati: //收藏的话题
                CollectArticleActivity.startCollectArticle(this);
                break;
            case R.id.ll_caoyao: //收藏的草药
                CollectionDrugActivity.startCollectionDrug(this);
                break;
            case R.id.ll_yaoshan: //收藏的药膳
                CollectDrugFoodActivity.startCollectDrugFood(this);
                break;
        }
    }
}
