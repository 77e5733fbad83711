/*
 * Shows one medicinal-food entry: a list header holding a WebView built from the entry's title,
 * text and images, plus its drug fields, with a paged comment list below. The presenter is created
 * through createPresenter and kept in the base class's mPresenter, and every use here casts it
 * back to DrugFoodInfoPresenter. The presenter answers through showDrugFoodInfo and the two
 * hooks below. The refresh listeners, the reload after posting and the presenter calls all share
 * foodId from the launch intent, page and the comments list. A comment can be posted from the
 * bottom input, a reply can be sent by tapping a row, and a comment can be liked through the
 * adapter callback.
 */
package lss.com.xiuzhen.ui.activity.drug;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.DrugFoodCommentAdapter;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.DrugFoodInfoBean;
import lss.com.xiuzhen.contract.DrugFoodInfoView;
import lss.com.xiuzhen.presenter.drug.DrugFoodInfoPresenter;
import lss.com.xiuzhen.utils.InputDialog;
import lss.com.xiuzhen.utils.ShareUtils;

public class DrugFoodInfoActivity extends BaseActivity implements View.OnClickListener,
        DrugFoodCommentAdapter.CommentActionListener, BaseActivity.OnShareClickListener,DrugFoodInfoView{

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.lv_list)
    ListView lv_list;
    @BindView(R.id.iv_fabu)
    ImageView iv_fabu;

    @Override
    protected BasePresenter createPresenter() {
        return createFoodInfoPresenter();
    }

    protected DrugFoodInfoPresenter createFoodInfoPresenter(){
        return new DrugFoodInfoPresenter(this);
    }


    /**
     * The id travels under the "foodId" extra, which onCreate reads back with the same key.
     */
    public static void start(Context context, String foodId) {
        Intent intent = new Intent(context, DrugFoodInfoActivity.class);
        intent.putExtra("foodId",foodId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_food_info);
        setTitleWithBack("药膳详情");
        setShare(this);
        // Binding must follow setContentView so the bound views exist, and must come before
        // initViews, which uses refresh_layout, lv_list and iv_fabu.
        ButterKnife.bind(this);
        foodId=getIntent().getStringExtra("foodId");
        initViews();
        initReplyDialog();
    }

    /**
     * Built once and reused for every reply; its confirm handler reads selectedComment, so it is
     * only shown after a row tap has set that field.
     */
    InputDialog replyDialog;

    private void initReplyDialog() {
        replyDialog = new InputDialog(this);
        replyDialog.setHint("请输入回复内容。。。").setHintColor(Color.parseColor("#c1c1c1")).
                setContent("").
                setContentColor(Color.parseColor("#333333")).
                setContentSize(14).
                setInputType(InputType.TYPE_CLASS_TEXT).
                setConfirmColor(Color.parseColor("#c1c1c1")).
                setConfirmText("确定").
                setCancelText("取消").
                setCancelColor(Color.parseColor("#c1c1c1")).
                setListener(new InputDialog.InputDialogListener() {
            @Override
            public void onClick(String content, int type) {
                // Only type 1 publishes; the reply carries the tapped comment's id, member id and
                // getNickNames so the presenter can tie it to that comment.
                if (type == 1) {
                    ((DrugFoodInfoPresenter) mPresenter).publishComment(getMemberId(), foodId,content,selectedComment.getCommentId(),selectedComment.getMemberId()
    ,selectedComment.getNickNames());
                }
            }
        });
    }

    @BindView(R.id.et_comment)
    EditText et_comment;

    private DrugFoodCommentAdapter commentAdapter;
    private boolean collected;
    private DrugFoodInfoBean.DataBean.CommentBean selectedComment;
    List<DrugFoodInfoBean.DataBean.CommentBean> comments;
    /**
     * Comment page to request: it starts at 1, load-more increments it (1 → 2 after the first
     * load), and refresh or the reload after posting resets it to 1.
     */
    int page=1;
    String foodId;

    private void initViews() {
        comments=new ArrayList<>();
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied and pushed to the adapter before page 1 is requested, so old
                // comments disappear while the new page loads.
                comments.clear();
                commentAdapter.setComments(comments);
                page=1;
                ((DrugFoodInfoPresenter) mPresenter).loadFoodInfo( getMemberId(),foodId,page);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                ((DrugFoodInfoPresenter) mPresenter).loadFoodInfo( getMemberId(),foodId,page);
            }
        });
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.autoRefresh();

        // Inflated with no parent and added to lv_list, so its views are reached through
        // HeadViewHolder and not the activity binding.
        headView = LayoutInflater.from(this).inflate(R.layout.headview_drug_food_info, null);
        headHolder = new HeadViewHolder(headView);
        headHolder.tv_underline.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        headHolder.tv_underline.getPaint().setAntiAlias(true);//抗锯齿
        headHolder.ll_to_drug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // drugId is set only in showDrugFoodInfo, from the first linked drug; before that,
                // or when the entry has no drug, the previous value is passed, and that value
                // starts as null.
                DrugInfoActivity.start(DrugFoodInfoActivity.this, drugId);
            }
        });
        // Kept hidden until the WebView reports its page finished, so an empty header is not shown
        // before the content renders.
        headView.setVisibility(View.GONE);
        lv_list.addHeaderView(headView, null, false);

        commentAdapter = new DrugFoodCommentAdapter(this);
        lv_list.setAdapter(commentAdapter);
        iv_fabu.setOnClickListener(this);

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header takes list position 0, so tapping position 1 selects comment 0 in the
                // adapter.
                selectedComment=commentAdapter.getComment(position-1);
                replyDialog.setTitleText("回复"+selectedComment.getNickName());
                replyDialog.setShowDelay(200).show();
            }
        });
        commentAdapter.setActionListener(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        refresh_layout.setEnableRefresh(false);
    }

    private String drugId;
    StringBuilder htmlBuilder;
    HeadViewHolder headHolder;
    private View headView;
    /**
     * Builds the header HTML, fills the drug fields, appends the returned comments to the list and
     * sets the collection icon from getCollect, where 1 means collected.
     */
    @Override
    public void showDrugFoodInfo(DrugFoodInfoBean.DataBean bean) {
        if(bean.getDrug()!=null && !bean.getDrug().isEmpty()) {
            drugId = bean.getDrug().get(0).getDrugId();
        }
        // Every field goes through escapeHtml so markup in a title or caption shows as text; each
        // image becomes a full-width img followed by its caption paragraph.
        htmlBuilder =new  StringBuilder();
        htmlBuilder.append("<p>").append(escapeHtml(bean.getTitle())).append("</p>");
        htmlBuilder.append("<p><small><font color=\"#7d7d7d\">").append(escapeHtml(bean.getContent())).append("</font></small></p>");
        for(DrugFoodInfoBean.DataBean.ImagesBean image:bean.getImages()) {
            // loadDataWithBaseURL gets a null base URL, so each image path is made absolute with
            // the fixed server prefix; the whole URL is escaped to stay inside the src attribute.
            htmlBuilder.append("<p><img alt=\"\" src=\"").append(escapeHtml("http://203.0.113.10:9096/app/"+image.getImage_path()))
                    .append("\"style=\"width: 100%;\" /></p>");
            htmlBuilder.append(String.format("<p><small><font color=\"#7d7d7d\">%s</font></small></p>",escapeHtml(image.getContent())));
        }
        headHolder.webview.loadDataWithBaseURL(null, htmlBuilder.toString(), "text/html", "utf-8", null);
        headHolder.tv_durg_name.setText(bean.getDrug_name() );
        headHolder.tv_effect.setText(bean.getDrug_effect() );
        headHolder.tv_material.setText(bean.getMakings() );
        headHolder.tv_usage.setText(bean.getMake_method() );

        headHolder.webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                headView.setVisibility(View.VISIBLE);
            }
        });

        // Comments are appended, so a loaded page adds to the ones before it; a refresh or a new
        // comment empties the list first.
        comments.addAll(bean.getComment());
        commentAdapter.setComments( comments);
        collected= bean.getCollect() == 1;
        if(collected) {
            iv_collection.setImageResource(R.drawable.icon_collection_yes);
        }else{
            iv_collection.setImageResource(R.drawable.icon_collection_no);
        }
    }

    /**
     * htmlEncode escapes <, >, &, and quotes, so a<b becomes a&lt;b. String.valueOf turns null
     * into the text "null", so a missing field shows that word instead of throwing.
     */
    private static String escapeHtml(String text) {
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    /**
     * Flips collected locally and swaps the icon to match; the presenter decides when this runs.
     */
    @Override
    public void toggleCollected() {
        collected=!collected;
        if(collected) {
            iv_collection.setImageResource(R.drawable.icon_collection_yes);
        }else{
            iv_collection.setImageResource(R.drawable.icon_collection_no);
        }
    }

    /**
     * Resets to page 1 and reloads the entry, then empties the input and hides the soft keyboard
     * using et_comment's window token.
     */
    @Override
    public void reloadDrugFoodInfo() {
        comments.clear();
        page=1;
        ((DrugFoodInfoPresenter) mPresenter).loadFoodInfo( getMemberId(),foodId,page);
        et_comment.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_fabu:
                // The trimmed text is sent as a top-level comment with the three reply fields
                // null; an empty string is passed on unchanged.
                String content=et_comment.getText().toString().trim();
                ((DrugFoodInfoPresenter) mPresenter).publishComment(getMemberId(),foodId,content,null,null,null);
                break;
        }
    }

    @Override
    public void onShareOrCollectionClick(boolean share) {
        if(share){
            ShareUtils.share(DrugFoodInfoActivity.this,"http://203.0.113.10:9096/app/api.php/Detail/xia",null);
        }else{
            // Collecting requires login. The status sent is 1 when not yet collected and 2 when
            // already collected, so collected=false sends 1.
            if(isLogin(this)) {
                ((DrugFoodInfoPresenter) mPresenter).setFoodStatus(getMemberId(), !collected?1:2, foodId);
            }
        }
    }

    /**
     * The like code and comment id from the adapter are forwarded unchanged to likeComment.
     */
    @Override
    public void onCommentAction(int action, String commentId) {
        ((DrugFoodInfoPresenter) mPresenter).likeComment(getMemberId(),action,commentId);
    }

    /**
     * Holds the header views; ButterKnife.bind(this, view) in the constructor fills them from the
     * inflated header, not from the activity layout.
     */
    class HeadViewHolder {
        @BindView(R.id.webview)
        WebView webview ;
        @BindView(R.id.tv_durg_name)
        TextView tv_durg_name ;
        @BindView(R.id.tv_underline)
        TextView tv_underline ;
        @BindView(R.id.tv_usage)
        TextView tv_usage ;
        @BindView(R.id.tv_material)
        TextView tv_material ;
        @BindView(R.id.tv_effect)
        TextView tv_effect ;
        @BindView(R.id.ll_to_drug)
        LinearLayout ll_to_drug;

        public HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
