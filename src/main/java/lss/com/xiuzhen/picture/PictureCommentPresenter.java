package lss.com.xiuzhen.picture;

import android.text.TextUtils;

import java.util.HashMap;

import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.UploadInfoBean;
import lss.com.xiuzhen.contract.UploadInfoView;
import app.calmevex.user.UserApi;
import app.calmevex.user.UserApiImpl;

/**
 * @description: 图片评论页逻辑控制
 */

public class PictureCommentPresenter extends BasePresenter<UploadInfoView> {
    UploadInfoView view;
    UserApi model;

    /**
     * Each presenter builds its own UserApiImpl, so requests from this page do not share a model
     * with other presenters.
     */
    public PictureCommentPresenter(UploadInfoView view) {
        this.view = view;
        this.model = new UserApiImpl();
    }

    /**
     * 加载上传详情
     *
     * @param pictureId 图片id
     * @param memberId  会员id
     */
    public void loadUploadInfo(String pictureId, String memberId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pictureId", pictureId);
        map.put("memberId", memberId);
        // Callbacks drive the view in order: onStart shows the loading state, then onSuccess or
        // onFail, then onFinish dismisses it.
        model.uploadInfo(map, new BaseListener<UploadInfoBean.DataBean>() {
            @Override
            public void onSuccess(UploadInfoBean.DataBean o) {
                // The upload detail goes to the view as received; no result code is checked here.
                showUploadInfo(o);
            }

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }

            @Override
            public void onFail(String msg) {
                view.showMessage(msg);
            }

            public void showUploadInfo(UploadInfoBean.DataBean data) {
                view.showUploadInfo(data);
            }
        });
    }

    /**
     * 点赞、取消点赞评论
     *
     * @param memberId 会员id
     * @param likeType 操作类型
     * @param commentId 评论id
     */
    public void likeComment(String memberId, int likeType, String commentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        // likeType is sent as the "type" key, so the caller's value chooses which member
        // operation operateMember performs on this comment.
        map.put("type", likeType);
        map.put("commentId", commentId);

        model.operateMember(map, new BaseListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                // Success only triggers onCommentLiked; the result body and its code are
                // not inspected.
                onCommentLiked(o);
            }

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }

            @Override
            public void onFail(String msg) {
                view.showMessage(msg);
            }

            public void onCommentLiked(BaseBean o) {
                view.onCommentLiked();
            }
        });
    }

    /**
     * 提交评论或回复
     *
     * @param memberId 会员id
     * @param pictureId 图片id
     * @param content 评论内容
     * @param commentId 评论id
     * @param memberIds 相关会员id
     * @param nickNames 相关会员昵称
     */
    public void submitComment(String memberId, String pictureId, String content, String commentId, String memberIds, String nickNames) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        // The fixed type 10 tells operateMember this is a comment submission; other operations on
        // the same call use different type values.
        map.put("type", 10);
        map.put("pictureId", pictureId);
        map.put("content", content);
        // commentId, memberIds and nickNames are left out of the request when null or empty, so
        // they are sent only when the caller sets them.
        if(!TextUtils.isEmpty(commentId)) map.put("commentId", commentId);
        if(!TextUtils.isEmpty(memberIds)) map.put("memberIds", memberIds);
        if(!TextUtils.isEmpty(nickNames)) map.put("nickNames", nickNames);

        model.operateMember(map, new BaseListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                onCommentSubmitted(o);
            }

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }

            @Override
            public void onFail(String msg) {
                view.showMessage(msg);
            }

            public void onCommentSubmitted(BaseBean o) {
                // After a submit, only onCommentSubmitted runs; the view is not given the
                // returned bean.
                view.onCommentSubmitted();
            }
        });
    }
}
