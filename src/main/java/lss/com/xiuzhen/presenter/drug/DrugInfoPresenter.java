/*
 * Presenter for a herb's detail screen, working through DrugOperationService. loadDrugInfo fetches
 * the herb for a member and hands either the data or the server message to the DrugInfoView.
 * Collecting, commenting and liking each send a parameter map to drugOperate with their own
 * listener, and those listeners differ in what they show. Collecting flips the collected icon and
 * shows the server message, while commenting and liking reload the herb quietly on success. Each
 * request shows the loading indicator in onStart and dismisses it in onFinish.
 */
package lss.com.xiuzhen.presenter.drug;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.DrugInfoBean;
import lss.com.xiuzhen.contract.DrugInfoView;
import lss.com.xiuzhen.drug.DrugOperationService;
import lss.com.xiuzhen.drug.DrugOperationServiceImpl;

public class DrugInfoPresenter extends BasePresenter<DrugInfoView> {
    /**
     * Set once by the constructor; every callback in this class reports here.
     */
    private DrugInfoView drugInfoView;
    private DrugOperationService drugDetailRepository;

    public DrugInfoPresenter(DrugInfoView view) {
        drugInfoView = view;
        // Each presenter creates its own service implementation.
        drugDetailRepository = new DrugOperationServiceImpl();
    }

    /**
     * 请求药物信息
     *
     * @param drugId
     * @param memberId
     */
    public void loadDrugInfo(String drugId, String memberId) {
        // Unlike the operate calls, the info request takes the two ids as direct arguments instead
        // of a map.
        drugDetailRepository.drugInfo(drugId, memberId, new BaseListener() {
            @Override
            public void onStart() {
                drugInfoView.showLoading();
            }

            @Override
            public void onSuccess(Object obj) {
                // The reply is cast to DrugInfoBean, and handleInfo picks between data and
                // message.
                handleInfo((DrugInfoBean) obj);
            }

            @Override
            public void onFail(String msg) {
                drugInfoView.showMessage(msg);
            }

            @Override
            public void onFinish() {
                drugInfoView.dismissLoading();
            }
        });
    }

    /**
     * 处理药物信息请求的结果
     *
     * @param bean
     */
    void handleInfo(DrugInfoBean bean) {
        // Code 200 shows the herb; any other code only shows the message, and showDrugInfo is not
        // called.
        if (bean.getCode() == 200) {
            drugInfoView.showDrugInfo(bean.getData());
        } else {
            drugInfoView.showMessage(bean.getMessage());
        }
    }

    /**
     * 收藏动作
     *
     * @param memberId
     */
    public void collectDrug(String memberId, String type, String drugId) {
        // type is a String here, unlike the int type used by the comment and like calls on the
        // same service.
        Map<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("type", type);
        map.put("drugId", drugId);
        // Reply handling lives in this listener's own handleResult, so each operate call can react
        // differently to the same BaseBean reply.
        drugDetailRepository.drugOperate(map, new BaseListener() {
            @Override
            public void onStart() {
                drugInfoView.showLoading();
            }

            @Override
            public void onSuccess(Object obj) {
                handleResult((BaseBean) obj);
            }

            @Override
            public void onFail(String msg) {
                // A transport failure shows the listener's message; onFinish still hides the
                // indicator afterwards.
                drugInfoView.showMessage(msg);
            }

            @Override
            public void onFinish() {
                drugInfoView.dismissLoading();
            }

            void handleResult(BaseBean bean) {
                if (bean.getCode() == 200) {
                    // On success the collected icon flips. The
                    // message below is shown on both success and failure.
                    drugInfoView.toggleCollected();
                }
                drugInfoView.showMessage(bean.getMessage());
            }
        });
    }

    /**
     * 发表对本草的评论
     *
     * @param memberId
     * @param content
     */
    public void publishDrugComment(String memberId, String drugId, String content, @Nullable String replyCommentId,
                                   @Nullable String replyMemberId, @Nullable String replyNickName) {
        // Empty or null content is rejected with a local prompt before any request is made.
        if (TextUtils.isEmpty(content)) {
            drugInfoView.showMessage("请输入评论内容");
        } else {
            Map map = new HashMap();
            map.put("memberId", memberId);
            // Type 3 marks a comment on the same operate endpoint used for collecting and
            // liking comments.
            map.put("type", 3);
            map.put("drugId", drugId);
            map.put("content", content);
            // Reply fields are optional and each is sent only when non-empty; the server keys are
            // commentId, memberIds and nickNames, which differ from the parameter names.
            if (!TextUtils.isEmpty(replyCommentId)) {
                map.put("commentId", replyCommentId);
            }
            if (!TextUtils.isEmpty(replyMemberId)) {
                map.put("memberIds", replyMemberId);
            }
            if (!TextUtils.isEmpty(replyNickName)) {
                map.put("nickNames", replyNickName);
            }
            drugDetailRepository.drugOperate(map, new BaseListener() {
                @Override
                public void onStart() {
                    drugInfoView.showLoading();
                }

                @Override
                public void onSuccess(Object obj) {
                    handleResult((BaseBean) obj);
                }

                @Override
                public void onFail(String msg) {
                    drugInfoView.showMessage(msg);
                }

                @Override
                public void onFinish() {
                    drugInfoView.dismissLoading();
                }

                void handleResult(BaseBean bean) {
                    if (bean.getCode() == 200) {
                        // On success this only reloads the herb and shows no server message; the
                        // message appears only on failure.
                        drugInfoView.reloadDrugInfo();
                    } else {
                        drugInfoView.showMessage(bean.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 点赞、取消点赞评论
     *
     * @param memberId
     * @param type
     * @param commentId
     */
    public void likeDrugComment(String memberId, int type, String commentId) {
        // Raw map because type is an int while the ids are strings; no drugId is sent, so the
        // comment id alone names the target.
        Map map = new HashMap();
        map.put("memberId", memberId);
        map.put("type", type);
        map.put("commentId", commentId);
        drugDetailRepository.drugOperate(map, new BaseListener() {
            @Override
            public void onStart() {
                drugInfoView.showLoading();
            }

            @Override
            public void onSuccess(Object obj) {
                handleResult((BaseBean) obj);
            }

            @Override
            public void onFail(String msg) {
                drugInfoView.showMessage(msg);
            }

            @Override
            public void onFinish() {
                drugInfoView.dismissLoading();
            }

            // This matches the comment handler: success reloads quietly, and failure
            // shows the message.
            void handleResult(BaseBean bean) {
                if (bean.getCode() == 200) {
                    drugInfoView.reloadDrugInfo();
                } else {
                    drugInfoView.showMessage(bean.getMessage());
                }
            }
        });
    }
}
