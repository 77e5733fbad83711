/*
 * Shows one article and its comments. onCreate reads the article id, asks ArticlePresenter for the
 * details, and sets up the comment list and reply dialog. showArticleDetails renders the title,
 * date and images as HTML in a WebView header, fills in the author and comment list, and sets the
 * collection icon. Tapping iv_fabu posts et_comment's text as a top-level comment; tapping a
 * comment row opens the dialog to reply to that comment. reloadArticleDetails clears the
 * input and the comments and requests the details again, and toggleCollected flips the
 * collected flag and icon.
 */
package lss.com.xiuzhen.ui.activity.article;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.ArticleCommentAdapter;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.ArticleDetailsBean;
import lss.com.xiuzhen.contract.ArticleDetailsView;
import lss.com.xiuzhen.presenter.article.ArticlePresenter;
import lss.com.xiuzhen.utils.ImageLoader;
import lss.com.xiuzhen.utils.InputDialog;
import lss.com.xiuzhen.utils.ShareUtils;
import lss.com.xiuzhen.view.RoundImageView;

/**
 * 帖子详情
 */

public class ArticleDetailsActivity extends BaseActivity implements ArticleCommentAdapter.OnCommentActionListener, BaseActivity.OnShareClickListener, ArticleDetailsView {
    @BindView(R.id.lv_list)
    ListView lv_list;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.et_comment)
    EditText et_comment;

    /**
     * Read from the launch intent and passed to every presenter call about this article.
     */
    String articleId;

    private View headView;
    /**
     * Mirrors the collect value from the details (1 means collected); it decides whether
     * likeArticle is sent 2 or 1.
     */
    private boolean collected;
    HeadViewHolder headHolder;
    InputDialog commentDialog;
    ArticleCommentAdapter commentAdapter;
    /**
     * The list handed to the adapter; it is cleared before a reload so entries are not repeated.
     */
    List<ArticleDetailsBean.DataBean.CommentBean> comments;

    /**
     * The row last tapped; the dialog's confirm reads its comment id, member id and nick name as
     * the reply target.
     */
    private ArticleDetailsBean.DataBean.CommentBean selectedComment;

    protected ArticlePresenter createArticleDetailsPresenter() {
        return new ArticlePresenter(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return createArticleDetailsPresenter();
    }

    public static void launch(Context context, String articleId) {
        Intent intent = new Intent(context, ArticleDetailsActivity.class);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details);
        setTitleWithBack("话题详情");
        setShare(this);
        ButterKnife.bind(this);

        articleId = getIntent().getStringExtra("articleId");
        ((ArticlePresenter) mPresenter).loadArticleDetails(getMemberId(), articleId);

        // 加载评论列表
        initCommentList();
        // 加载评论弹窗
        initCommentDialog();
    }

    private void initCommentDialog() {
        // 评论弹窗
        commentDialog = new InputDialog(this);
        commentDialog.setHint("请输入回复内容。。。")
                .setHintColor(Color.parseColor("#c1c1c1"))
                .setContent("")
                .setContentColor(Color.parseColor("#333333"))
                .setContentSize(14)
                .setLines(1)
                .setConfirmTextColor(Color.parseColor("#c1c1c1"))
                .setConfirmText("确定")
                .setCancelText("取消")
                .setCancelTextColor(Color.parseColor("#c1c1c1"))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onClick(String content, int btnIndex) {
                        // Only button index 1 posts the reply; any other index does nothing here.
                        if (btnIndex == 1) {
                            ((ArticlePresenter) mPresenter).postComment(getMemberId(), articleId, content,
                                    selectedComment.getCommentId(), selectedComment.getMemberId(), selectedComment.getNickNames());
                        }
                    }
                });
    }

    private void initCommentList() {
        comments = new ArrayList<>();

        refresh_layout.setEnableRefresh(false);
        refresh_layout.setEnableLoadMore(false);

        // The header holds the WebView and stays GONE until its page finishes loading, so a
        // half-rendered header is never shown.
        headView = LayoutInflater.from(this).inflate(R.layout.headview_article_details, null);
        headHolder = new HeadViewHolder(headView);
        lv_list.addHeaderView(headView, null, false);
        headView.setVisibility(View.GONE);

        commentAdapter = new ArticleCommentAdapter(this);
        commentAdapter.setListener(this);
        lv_list.setAdapter(commentAdapter);

        lv_list.setOnItemClickListener((parent, view, position, id) -> {
            // Subtracts 1 because the header takes list position 0; tapping the first comment
            // gives position 1, which is comment index 0.
            selectedComment = commentAdapter.getComment(position - 1);
            commentDialog.setTitleText("回复" + selectedComment.getNickName());
            commentDialog.setMaxLength(200).show();
        });
    }

    // 用户输入的文字插入 HTML 前先转义
    private static String escapeHtml(String text) {
        // A null value stays null, and StringBuilder.append then writes the text "null" into the
        // page.
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    @Override
    public void showArticleDetails(ArticleDetailsBean.DataBean bean) {
        StringBuilder builder = new StringBuilder();
        builder.append("<p>")
                .append(escapeHtml(bean.getTitle()))
                .append("</p>")
                .append("<p>")
                .append("<small>")
                .append("<font color=\"#7d7d7d\">")
                .append(escapeHtml(bean.getCreate_time()))
                .append("</font>")
                .append("</small>")
                .append("</p>");

        // Each image becomes a full-width img whose src is the server base path followed by the
        // escaped image_path; a non-empty caption follows it in small grey text.
        for (ArticleDetailsBean.DataBean.ImagesBean image : bean.getImages()) {
            builder
                    .append("<p>")
                    .append("<img alt=\"\" src=\"")
                    .append("http://203.0.113.10:9096/calmevex/"+escapeHtml(image.getImage_path()))
                    .append("\"style=\"width: 100%;\" />")
                    .append("</p>");

            if (!TextUtils.isEmpty(image.getContent())) {
                builder.append(String.format("<p><small><font color=\"#7d7d7d\">%s</font></small></p>", escapeHtml(image.getContent())));
            }
        }
        headHolder.webview.loadDataWithBaseURL(null, builder.toString(), "text/html", "utf-8", null);
        // Pairs with the GONE set in initCommentList, making the header visible once the page has
        // rendered.
        headHolder.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                headView.setVisibility(View.VISIBLE);
            }
        });
        headHolder.tv_nickname.setText(bean.getNickName());
        ImageLoader.loadAvatar(this, bean.getImage_head(), headHolder.riv_head);

        // Appends to the existing list; reloadArticleDetails clears it first, so a reload
        // replaces the comments rather than doubling them.
        comments.addAll(bean.getComment());
        commentAdapter.setComments(comments);
        // Only a collect value of 1 counts as collected; any other value shows the empty icon.
        collected = bean.getCollect() == 1;
        if (collected) {
            iv_collection.setImageResource(R.drawable.icon_collection_yes);
        } else {
            iv_collection.setImageResource(R.drawable.icon_collection_no);
        }
    }

    @Override
    public void toggleCollected() {
        // Flips the local flag and icon without reading the state back from the server.
        collected = !collected;
        if (collected) {
            iv_collection.setImageResource(R.drawable.icon_collection_yes);
        } else {
            iv_collection.setImageResource(R.drawable.icon_collection_no);
        }
    }

    @Override
    public void reloadArticleDetails() {
        et_comment.setText("");
        comments.clear();
        commentAdapter.notifyDataSetChanged();
        ((ArticlePresenter) mPresenter).loadArticleDetails(memberId, articleId);
        // Hides the keyboard that was open for et_comment.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
    }

    @Override
    public void onShareOrCollectionClick(boolean isShare) {
        if (isShare) {
            ShareUtils.share(this, "http://203.0.113.10:9096/calmevex/api.php/Detail/xia", null);
        } else {
            ((ArticlePresenter) mPresenter).likeArticle(memberId, collected ? 2 : 1, articleId);
        }
    }

    @Override
    public void onCommentAction(int action, String id) {
        ((ArticlePresenter) mPresenter).cancelLike(memberId, action, id);
    }

    @OnClick(R.id.iv_fabu)
    public void fabu() {
        // Top-level comment: the three reply-target arguments are null, unlike the dialog path,
        // which fills them from selectedComment.
        String content = et_comment.getText().toString().trim();
        ((ArticlePresenter) mPresenter).postComment(memberId, articleId, content, null, null, null);
    }

    /**
     * Holds the header's views and is bound against the inflated header rather than the activity.
     */
    class HeadViewHolder {
        @BindView(R.id.webview)
        WebView webview;
        @BindView(R.id.riv_head)
        RoundImageView riv_head;
        @BindView(R.id.tv_nickname)
        TextView tv_nickname;

        public HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
