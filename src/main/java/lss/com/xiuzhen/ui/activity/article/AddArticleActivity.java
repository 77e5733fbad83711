/*
 * Lets the member compose a post: a title typed into the list header, plus picked images shown as
 * rows of AddArticleAdapter, each row with its own caption. The footer's add row opens the picture
 * picker with request code 188. onActivityResult rebuilds articleBodies from the returned images
 * and keeps captions already typed. onDeleteClick removes a row from both lists. The save action
 * in the title bar sends the title, the type and the adapter's rows to PublishArticlePresenter.
 * onArticlePublished, the EmptyView callback, announces the publish and closes the screen.
 */
package lss.com.xiuzhen.ui.activity.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.AddArticleAdapter;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.AddArticleBodyBean;
import lss.com.xiuzhen.contract.EmptyView;
import lss.com.xiuzhen.event.ArticlePublishedEvent;
import lss.com.xiuzhen.presenter.article.PublishArticlePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布
 */

public class AddArticleActivity extends BaseActivity implements AddArticleAdapter.OnActionListener, EmptyView {

    /**
     * Tab index passed in by launch; it is 0 when the intent carries no "article_type" extra.
     */
    private Integer articleType;
    private View headView, footView;
    @BindView (R.id.lv_list)
    ListView lv_list;

    /**
     * Lives in the inflated list header, not the activity layout, so ButterKnife.bind(this) cannot
     * reach it and initViews looks it up by hand.
     */
    EditText titleEdit;
    AddArticleAdapter adapter;
    /**
     * Images from the last picker result; handed back to the picker each time it is opened again.
     */
    List<LocalMedia> selectedImages;
    /**
     * Rows shown by the adapter; resetBodies puts one blank row back whenever the list would be
     * empty.
     */
    List<AddArticleBodyBean> articleBodies;

    protected PublishArticlePresenter createAddArticlePresenter() {
        return new PublishArticlePresenter(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return createAddArticlePresenter();
    }

    /**
     * The extra key must match the one read in initViews, or articleType falls back to 0.
     */
    public static void launch(Context context, int articleType){
        Intent intent = new Intent(context, AddArticleActivity.class);
        intent.putExtra("article_type", articleType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_article);
        ButterKnife.bind(this);
        initViews();
    }

    private void  initViews(){
        setTitleWithBack("发布");
        setRightClick("保存",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishArticle();
            }
        });
        articleType = getIntent().getIntExtra("article_type", 0);
        headView = LayoutInflater.from(this).inflate(R.layout.headview_add_article, null);
        titleEdit = headView.findViewById(R.id.et_title);

        footView = LayoutInflater.from(this).inflate(R.layout.footview_add_article, null);
        FooterHolder holder = new FooterHolder(footView);

        // Header and footer are added before setAdapter, which older ListView versions require.
        lv_list.addHeaderView(headView);
        lv_list.addFooterView(footView);

        adapter = new AddArticleAdapter(this);
        adapter.setListener(this);
        lv_list.setAdapter(adapter);

        selectedImages = new ArrayList<>();
        holder.ll_add_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's row count is compared with 4, the limit named in the message; at 4
                // rows the message is shown and the picker is not opened.
                if(adapter.getCount() == 4){
                    showMessage("您最多只能选择4张图片");
                }else{
                    onAddClick();
                }
            }
        });
        // Starts with one blank row so the form has an entry before any image is picked.
        resetBodies();
    }

    // 发布话题
    private void publishArticle(){

        String title = titleEdit.getText().toString();
        if(TextUtils.isEmpty(title)){
            showMessage("请输入标题");
        }else{
            // The rows come from the adapter, so they carry the captions typed into them; an empty
            // title stops at the message above and nothing is sent. The presenter uses up the
            // list it is given, so it gets a copy and the shown rows stay.
            List<AddArticleBodyBean> list = new ArrayList<>(adapter.getItems());
            ((PublishArticlePresenter)mPresenter).publishArticle(memberId, title, articleType, list);
        }

    }

    /**
     * Replaces articleBodies with a new list holding one empty AddArticleBodyBean and gives that
     * list to the adapter.
     */
    private void resetBodies(){
        articleBodies = new ArrayList<>();
        articleBodies.add(new AddArticleBodyBean());
        adapter.setItems(articleBodies);
    }

    @Override
    public void onAddClick() {
        // Request code 188 must stay equal to the case in onActivityResult, or the picked images
        // are never applied.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMedia(selectedImages)
                .maxSelectNum(4)
                .isCamera(false)
                .forResult(188);
    }

    @Override
    public void onDeleteClick(int position) {
        // The same index is removed from both lists; for example, deleting row 1 of 3 shifts the
        // old row 2 to index 1. When the last row goes, resetBodies restores a single blank row.
        articleBodies.remove(position);
        selectedImages.remove(position);

        if(articleBodies.size() == 0){
            resetBodies();
        }else
            adapter.setItems(articleBodies);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the rows untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The picker returns the whole selection, not only new picks, so the rows are
                    // rebuilt from scratch.
                    selectedImages = PictureSelector.obtainMultipleResult(data);
                    articleBodies.clear();
                    for(int position = 0; position < selectedImages.size(); position ++){
                        AddArticleBodyBean articleBodyBean = new AddArticleBodyBean();
                        articleBodyBean.setPath(selectedImages.get(position).getPath());
                        articleBodies.add(articleBodyBean);
                    }
                    List<AddArticleBodyBean>tempList = adapter.getItems();
                    // Captions are carried over by position: with old captions "x" and "" and
                    // three new picks, new row 0 gets "x", and rows 1 and 2 stay blank because
                    // empty captions are not copied.
                    for(int index = 0; index < tempList.size(); index ++){
                        AddArticleBodyBean bean = tempList.get(index);
                        if(!TextUtils.isEmpty(bean.getContent()))
                            articleBodies.get(index).setContent(bean.getContent());
                    }
                    adapter.setItems(articleBodies);
                    break;
            }
        }
    }

    @Override
    public void onArticlePublished() {
        // Passes a new ArticlePublishedEvent to the default EventBus so other screens can react,
        // then closes this one.
        EventBus.getDefault().post(new ArticlePublishedEvent());
        finish();
    }

    /**
     * Holds the footer's views and is bound against the inflated footer view rather than the
     * activity.
     */
    class FooterHolder{
        @BindView (R.id.ll_add_other)
        LinearLayout ll_add_other;

        public FooterHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
