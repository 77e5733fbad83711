/*
 * Turns profile-screen actions into keyed parameter maps and sends each one through a single
 * shared UserApi model. The result goes to whichever view the caller passes in. Every request uses
 * the same listener shape: onFinish dismisses loading, and onFail shows the transport message.
 * onSuccess treats only code 200 as success and otherwise surfaces the server's message. onStart
 * shows loading only for the profile load and for the write calls; the paged list loads leave it
 * empty. Because each view is a per-call argument rather than a field, one presenter can serve
 * several screens, and the model is the only state shared between calls.
 */
package lss.com.xiuzhen.member;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.ArticleBean;
import lss.com.xiuzhen.bean.CommentMsgListBean;
import lss.com.xiuzhen.bean.MemberFootBean;
import lss.com.xiuzhen.bean.PictureUploadBean;
import lss.com.xiuzhen.bean.SystemMessageBean;
import lss.com.xiuzhen.bean.UserInfoBean;
import lss.com.xiuzhen.contract.ActionView;
import lss.com.xiuzhen.contract.ArticleListView;
import lss.com.xiuzhen.contract.CommentMsgView;
import lss.com.xiuzhen.contract.FootView;
import lss.com.xiuzhen.contract.RetryView;
import lss.com.xiuzhen.contract.SystemMessageView;
import lss.com.xiuzhen.contract.UserInfoView;
import lss.com.xiuzhen.login2.SmsLoginPresenter;
import app.calmevex.user.UserApi;
import app.calmevex.user.UserApiImpl;

/**
 * @description: 个人主页界面数据整合
 */

public class MemberPresenter extends BasePresenter {
    /**
     * One UserApi instance is created with the presenter and reused by every method below; it is
     * the only state this class keeps between calls.
     */
    private UserApi model;

    /**
     * The constructor builds its own UserApiImpl, so no other model can be supplied through it.
     */
    public MemberPresenter() {
        this.model = new UserApiImpl();
    }

    /**
     * 加载个人系统消息
     *
     * @param memberId 会员id
     * @param page     页数
     * @param view     个人系统消息视图
     */
    public void loadSystemMessages(String memberId, int page, SystemMessageView view) {
        // Page and member id go in as map entries, with page boxed as an Integer rather than
        // turned into text.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("memberId", memberId);

        // Here the listener comes first and the map second, the reverse of the map-first order
        // used by the other model calls in this class.
        model.listMessages(new BaseListener<SystemMessageBean>() {
            @Override
            public void onSuccess(SystemMessageBean o) {
                onSystemMessagesLoaded(o);
            }

            // The list loads leave onStart empty, so no loading indicator is raised here, yet
            // onFinish still calls dismissLoading.
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }

            @Override
            public void onFail(String msg) {
                view.showMessage(msg);
            }

            // On code 200 the inner list is handed to the view as-is, with no empty check, unlike
            // the comment and article loads.
            public void onSystemMessagesLoaded(SystemMessageBean bean) {
                if (bean.getCode() == 200) {
                    view.showSystemMessages(bean.getData().getList());
                } else {
                    view.showMessage(bean.getMessage());
                }
            }
        }, map);
    }




    /**
     * 加载个人评论消息
     *
     * @param memberId 会员id
     * @param page     页数
     * @param view     个人评论消息视图
     */
    public void loadCommentMessages(String memberId, int page, CommentMsgView view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("memberId", memberId);

        model.listComments(new BaseListener<CommentMsgListBean>() {
            @Override
            public void onSuccess(CommentMsgListBean o) {
                onCommentMessagesLoaded(o);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }

            @Override
            public void onFail(String msg) {
                view.showMessage(msg);
            }

            public void onCommentMessagesLoaded(CommentMsgListBean bean) {
                if (bean.getCode() == 200) {
                    List<CommentMsgListBean.DataBean.ListBean> list = bean.getData().getList();
                    // An empty list with code 200 is reported with the fixed no-more-data text
                    // instead of being shown, so showCommentMessages never receives zero items.
                    if (list.size() != 0) {
                        view.showCommentMessages(list);
                    } else {
                        view.showMessage("暂无更多数据~");
                    }
                } else {
                    view.showMessage(bean.getMessage());
                }
            }
        }, map);
    }




    /**
     * 加载会员发布的文章
     *
     * @param memberId 会员id
     * @param page     页数
     * @param view     会员文章列表视图
     */
    public void loadArticles(String memberId, int page, ArticleListView view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("page", page);

        // The map holds only memberId and page, and the listener follows it as the second
        // argument.
        model.listMyArticles(map, new BaseListener<ArticleBean>() {
            @Override
            public void onSuccess(ArticleBean articleBean) {
                onArticlesLoaded(articleBean);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }

            @Override
            public void onFail(String msg) {
                view.showMessage(msg);
            }

            public void onArticlesLoaded(ArticleBean articleBean) {
                if (articleBean.getCode() == 200) {
                    List<ArticleBean.DataBean.ListBean> list = articleBean.getData().getList();
                    // Both a null and an empty list give the no-more-data text, and that branch
                    // does not call setEnableLoadMore, so the previous load-more state is kept.
                    if (list == null || list.size() == 0) {
                        view.showMessage("暂无更多数据~");
                    } else {
                        view.showArticles(list);
                        // Load-more stays on only when exactly 15 items arrive. For example, 15
                        // enables it, while 14, 3 or any other count turns it off.
                        view.setEnableLoadMore(list.size() == 15);
                    }

                } else {
                    view.showMessage(articleBean.getMessage());
                }

            }
        });

    }

    /**
     * 提交意见反馈
     *
     * @param memberId 会员id
     * @param content  反馈内容
     * @param call     联系方式
     * @param picture  反馈图片
     * @param view     意见反馈视图
     */
    public void submitFeedback(String memberId, String content, String call,
                               List<File> picture, RetryView view) {
        // Both checks run before any map is built. An empty content or a rejected contact shows
        // one message and returns, with no request and no loading state.
        if (TextUtils.isEmpty(content)) {
            view.showMessage("请输入反馈意见");
            return;
        }
        // The contact value has to pass the same phone check used by SMS login; a failing value
        // stops the submit here.
        if (!SmsLoginPresenter.isValidPhone(call)) {
            view.showMessage("请输入正确的联系方式");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        // The fixed type 4 sets this request apart from the other member operations built in this
        // class, such as delete footprint with type 2.
        map.put("type", 4);
        map.put("content", content);
        map.put("call", call);
        map.put("memberId", memberId);
        // The picture list goes to the model together with the form fields; the presenter neither
        // inspects nor copies it.
        model.operateMemberWithFiles(map, picture, new BaseListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                onFeedbackSubmitted(baseBean);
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

            public void onFeedbackSubmitted(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    // On success the server's message is shown, then onFeedbackSubmitted is
                    // called on the view.
                    view.showMessage(baseBean.getMessage());
                    view.onFeedbackSubmitted();
                } else {
                    view.showMessage(baseBean.getMessage());
                }
            }
        });
    }

    /**
     * 绑定账号
     *
     * @param map  绑定参数
     * @param view 动作视图
     */
    public void bindAccount(HashMap map, ActionView view) {

        // The caller owns the whole parameter map. It is sent unchanged and read again after the
        // reply to choose the success text.
        model.operateMember(map, new BaseListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                onAccountBound(baseBean);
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


            public void onAccountBound(BaseBean bean) {

                // On code 200, onAction runs first for every type value, and only then is a
                // message chosen.
                if (bean.getCode() == 200) {
                    view.onAction();
                    // The map must hold an Integer under "type", because the cast unboxes it.
                    // Types 5, 6 and 7 pick the fixed phone, WeChat and QQ success texts, and any
                    // other value falls back to the server's message. For example, type 6 with
                    // code 200 calls onAction and then shows the WeChat text.
                    if ((int) map.get("type") == 5) {
                        view.showMessage("手机号绑定成功");
                    } else if ((int) map.get("type") == 6) {
                        view.showMessage("微信号绑定成功");
                    } else if ((int) map.get("type") == 7) {
                        view.showMessage("QQ号绑定成功");
                    } else {
                        view.showMessage(bean.getMessage());
                    }
                } else {
                    view.showMessage(bean.getMessage());
                }
            }
        });
    }

    /**
     * 加载用户个人信息
     *
     * @param memberId 会员id
     * @param view     用户个人信息视图
     */
    public void loadUserInfo(String memberId, UserInfoView view) {

        // Only memberId is sent, with no paging keys.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);

        model.getUserInfo(map, new BaseListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                onUserInfoLoaded(userInfoBean);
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

            // On code 200 the whole data object from the bean is passed to showUserInfo.
            public void onUserInfoLoaded(UserInfoBean bean) {
                if (bean.getCode() == 200) {
                    view.showUserInfo(bean.getData());
                } else {
                    view.showMessage(bean.getMessage());
                }
            }
        });

    }



    /**
     * 获取用户足迹
     *
     * @param memberId 会员id
     * @param page     页数
     * @param view     会员足迹视图
     */
    public void loadMemberFoot(String memberId, int type, int page, FootView view) {

        // The type argument is forwarded unchanged next to memberId and page; this presenter gives
        // its values no meaning.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("type", type);
        map.put("page", page);

        model.listMemberFoot(map, new BaseListener<MemberFootBean>() {
            @Override
            public void onSuccess(MemberFootBean bean) {
                onMemberFootLoaded(bean);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }

            @Override
            public void onFail(String msg) {
                view.showMessage(msg);
            }

            // Success hands over the whole data object rather than a list, so no empty or
            // load-more handling happens here.
            public void onMemberFootLoaded(MemberFootBean bean) {
                if (bean.getCode() == 200) {
                    view.showMemberFoot(bean.getData());
                } else {
                    view.showMessage(bean.getMessage());
                }
            }

        });
    }

    /**
     * 删除会员足迹
     *
     * @param memberId 会员id
     * @param footId   足迹id
     * @param view     会员足迹视图
     */
    public void deleteFoot(String memberId, String footId, FootView view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("footId", footId);
        // Type 2 together with footId selects deletion of that one footprint through the shared
        // operateMember call.
        map.put("type", 2);

        model.operateMember(map, new BaseListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                onFootDeleted(o);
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

            public void onFootDeleted(BaseBean bean) {
                if (bean.getCode() == 200) {
                    // A successful delete calls onFootDeleted first, then shows the success
                    // text.
                    view.onFootDeleted();
                    view.showMessage("刪除成功");
                } else {
                    view.showMessage(bean.getMessage());
                }
            }
        });
    }

    /**
     * 加载会员上传或待上传的图片数据
     *
     * @param memberId 会员id
     * @param type     图片类型
     * @param page     页数
     * @param view     会员足迹视图
     */
    public void loadPictureUploads(String memberId, int type, int page, FootView view) {
        // This uses the same three keys as loadMemberFoot but goes through listMemberUploads, and
        // the reply goes to showPictureUpload on the same FootView type.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("type", type);
        map.put("page", page);

        model.listMemberUploads(map, new BaseListener<PictureUploadBean>() {
            @Override
            public void onSuccess(PictureUploadBean pictureUploadBean) {
                onPictureUploadsLoaded(pictureUploadBean);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }

            @Override
            public void onFail(String msg) {
                view.showMessage(msg);
            }

            public void onPictureUploadsLoaded(PictureUploadBean bean) {
                if (bean.getCode() == 200) {
                    view.showPictureUpload(bean.getData());
                } else {
                    view.showMessage(bean.getMessage());
                }
            }
        });
    }

    /**
     * 修改用户信息
     *
     * @param memberId 会员id
     * @param nickName 修改的昵称
     * @param sex      修改的性别
     * @param sign     修改的签名
     * @param area     修改的地区
     * @param headImg  修改的头像
     * @param view     更新用户信息视图
     */
    public void updateUserInfo(String memberId, String nickName, String sex, String sign, String area, File headImg, UserInfoView view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        // Null or empty profile fields are left out of the map, so only supplied values are sent,
        // while memberId is always included. For example, nickName "Li" with empty sex, sign and
        // area sends just memberId and nickName.
        if (!TextUtils.isEmpty(nickName)) map.put("nickName", nickName);
        if (!TextUtils.isEmpty(sex)) map.put("sex", sex);
        if (!TextUtils.isEmpty(sign)) map.put("sign", sign);
        if (!TextUtils.isEmpty(area)) map.put("area", area);

        // A files list is always passed to changeUserInfo; it stays empty when no avatar file is
        // given.
        List<File> files = new ArrayList<>();
        if (headImg != null) {
            files.add(headImg);
            // The "image_head" imageKey is added only when a file is attached, so the key and the
            // file are always sent together.
            map.put("imageKey", "image_head");
        }

        model.changeUserInfo(map, files, new BaseListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                onUserInfoUpdated(o);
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

            public void onUserInfoUpdated(BaseBean bean) {
                // Success only calls onUserInfoSaved; the view must reload the profile itself to
                // show the new values.
                if (bean.getCode() == 200) {
                    view.onUserInfoSaved();
                } else {
                    view.showMessage(bean.getMessage());
                }
            }
        });
    }
}
