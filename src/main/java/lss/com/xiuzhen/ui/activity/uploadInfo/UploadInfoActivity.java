/*
 * Shows one uploaded picture with its uploader's avatar, nickname and area, plus the comments
 * under it, and lets the user post a comment or reply to one. pictureId comes from the launching
 * Intent, and onCreate loads the record through PictureCommentPresenter. The presenter answers
 * through the UploadInfoView callbacks, which fill the header views held by ViewHolderImage and
 * give the comment list to UploadInfoCommentAdapter. Tapping a comment row stores it in
 * selectedComment and opens replyDialog, whose confirm sends a reply; the send icon posts a
 * top-level comment from et_comment. ButterKnife.bind must run before initListView, because that
 * method uses the bound views.
 */
package lss.com.xiuzhen.ui.activity.uploadInfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.UploadInfoCommentAdapter;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.UploadInfoBean;
import lss.com.xiuzhen.contract.UploadInfoView;
import lss.com.xiuzhen.picture.PictureCommentPresenter;
import lss.com.xiuzhen.utils.ImageLoader;
import lss.com.xiuzhen.utils.InputDialog;
import lss.com.xiuzhen.view.RoundImageView;

/**
 * 上传的识草信息
 */
public class UploadInfoActivity extends BaseActivity implements UploadInfoCommentAdapter.CommentActionListener, UploadInfoView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    /**
     * Holds the header's views; it is created in initListView before any data arrives, so
     * showUploadInfo can always fill it.
     */
    ViewHolderImage holderImage;
    @BindView(R.id.lv_list)
    ListView lv_list;
    UploadInfoCommentAdapter commentAdapter;
    @BindView(R.id.et_comment)
    EditText et_comment;
    /**
     * Set once from the Intent extra in initListView and reused for every load and submit.
     */
    String pictureId;
    InputDialog replyDialog;
    private View headView;
    private View commentHeadView;
    /**
     * The comment the reply dialog answers. It is assigned on a row tap just before the dialog is
     * shown, so it is set whenever the dialog's confirm fires.
     */
    private UploadInfoBean.DataBean.CommentBean selectedComment;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter. Every presenter call in this class casts mPresenter to
        // PictureCommentPresenter, so newPresenter must keep returning that type.
        return newPresenter();
    }

    protected PictureCommentPresenter newPresenter() {
        return new PictureCommentPresenter(this);
    }

    /**
     * Launches this screen; the picture id travels under the "pictureId" extra that initListView
     * reads back.
     */
    public static void start(Context context, String pictureId) {
        Intent upload = new Intent(context, UploadInfoActivity.class);
        upload.putExtra("pictureId", pictureId);
        context.startActivity(upload);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_info);
        ButterKnife.bind(this);
        setTitleWithBack("识草详情");
        initListView();
        initReplyDialog();
    }


    private void initReplyDialog() {
        replyDialog = new InputDialog(this);
        replyDialog.setHint("请输入回复内容。。。").setHintColor(Color.parseColor("#c1c1c1"))
                .setText("").setTextColor(Color.parseColor("#333333")).setTextSize(14)
                .setMaxLines(1).setConfirmColor(Color.parseColor("#c1c1c1"))
                .setConfirmText("确定").setCancelText("取消").setCancelColor(Color.parseColor("#c1c1c1")).setListener(new InputDialog.InputDialogListener() {
            @Override
            public void onClick(String input, int position) {
                // Only button position 1 submits. The last three arguments are the selected
                // comment's id, member id and nickname, the slots that fabu fills with null.
                if (position == 1) {
                    ((PictureCommentPresenter) mPresenter).submitComment(getMemberId(), pictureId, input,
                            selectedComment.getCommentId(), selectedComment.getMemberId(), selectedComment.getNickNames());
                }
            }
        });
    }

    private void initListView() {
        // Read before the first load, which sends it.
        pictureId = getIntent().getStringExtra("pictureId");
        ((PictureCommentPresenter) mPresenter).loadUploadInfo(pictureId, memberId);
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setEnableRefresh(false);
        headView = LayoutInflater.from(this).inflate(R.layout.headview_check_info_image, null);
        commentHeadView = LayoutInflater.from(this).inflate(R.layout.layout_head_comment, null);
        holderImage = new ViewHolderImage(headView);
        // Two headers are added, so list positions 0 and 1 are the image header and the comment
        // header, and adapter rows start at position 2.
        lv_list.addHeaderView(headView);
        lv_list.addHeaderView(commentHeadView);
        commentAdapter = new UploadInfoCommentAdapter(this);
        commentAdapter.setActionListener(this);
        lv_list.setAdapter(commentAdapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Example: a tap at position 3 selects adapter comment 1; taps on the two headers
                // (0 and 1) do nothing.
                if (position >= 2) {
                    selectedComment = commentAdapter.getComment(position - 2);
                    replyDialog.setTitle("回复" + selectedComment.getNickName());
                    replyDialog.setMaxLength(200).show();
                }
            }
        });
    }

    @Override
    public void showUploadInfo(UploadInfoBean.DataBean info) {
        // Fills the header from the loaded record and replaces the adapter's comments with
        // info.getComment().
        ImageLoader.load(this, info.getImage_path(), holderImage.iv_image);
        ImageLoader.loadRound(this, info.getImage_head(), holderImage.riv_head);
        holderImage.tv_nickname.setText(info.getNickName());
        holderImage.tv_area.setText(info.getArea());
        commentAdapter.setComments(info.getComment());
    }

    @Override
    public void onCommentLiked() {
        ((PictureCommentPresenter) mPresenter).loadUploadInfo(pictureId, memberId);
    }

    @Override
    public void onCommentSubmitted() {
        // Clears the input, loads the record again so the list shows the latest comments, then
        // hides the soft keyboard attached to et_comment's window.
        et_comment.setText("");
        ((PictureCommentPresenter) mPresenter).loadUploadInfo(pictureId, memberId);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
    }

    @Override
    public void onCommentAction(int action, String commentId) {
        ((PictureCommentPresenter) mPresenter).likeComment(memberId, action, commentId);
    }

    @OnClick(R.id.iv_fabu)
    public void fabu() {
        // The text is trimmed and passed on even when it is empty; null goes into the three reply
        // arguments that the dialog path fills from selectedComment.
        String msg = et_comment.getText().toString().trim();
        ((PictureCommentPresenter) mPresenter).submitComment(memberId, pictureId, msg, null, null, null);
    }


    /**
     * Binds the header's image, avatar, nickname and area views inside headView through the
     * generated UploadInfoActivity$ViewHolderImage_ViewBinding.
     */
    class ViewHolderImage {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.riv_head)
        RoundImageView riv_head;
        @BindView(R.id.tv_nickname)
        TextView tv_nickname;
        @BindView(R.id.tv_area)
        TextView tv_area;

        public ViewHolderImage(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
