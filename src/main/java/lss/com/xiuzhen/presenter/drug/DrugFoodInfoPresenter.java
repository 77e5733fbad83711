/*
 * Presenter for a food entry's detail screen. It fetches the entry for a member and a page through
 * DrugFoodApi, then forwards either the data or an error message to the DrugFoodInfoView.
 * Collecting, commenting and liking a comment each build a parameter map and pass it to
 * submitFoodRequest, which sends the map to operateFood. That reply's handler reads the map's type
 * entry to decide whether to flip the collected icon or reload the entry. Each listener's onFinish
 * dismisses the loading indicator.
 */
package lss.com.xiuzhen.presenter.drug;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.DrugFoodInfoBean;
import lss.com.xiuzhen.contract.DrugFoodInfoView;
import lss.com.xiuzhen.api.drug.DrugFoodApi;
import lss.com.xiuzhen.api.drug.DrugFoodApiImpl;

public class DrugFoodInfoPresenter extends BasePresenter<DrugFoodInfoView> {
    /**
     * Set once by the constructor; every callback in this class reports to this view.
     */
    private DrugFoodInfoView drugFoodInfoView;
    /**
     * Created in the constructor, so each presenter holds its own DrugFoodApiImpl.
     */
    private DrugFoodApi drugFoodRepository;

    public DrugFoodInfoPresenter(DrugFoodInfoView drugFoodInfoView) {
        this.drugFoodInfoView = drugFoodInfoView;
        this.drugFoodRepository = new DrugFoodApiImpl();
    }

    /**
     * 加载食材详情
     *
     * @param memberId
     * @param foodId
     */
    public void loadFoodInfo(String memberId, String foodId, int page) {
        // Raw map, so page is stored as a boxed Integer beside the two string ids.
        Map params = new HashMap();
        params.put("foodId", foodId);
        params.put("page", page);
        params.put("memberId", memberId);
        // This listener's onStart does nothing, so no loading indicator is shown for the detail
        // request, while onFinish still dismisses it.
        drugFoodRepository.getFoodInfo(params, new BaseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object obj) {
                // The reply is cast to DrugFoodInfoBean; handleInfo then chooses between showing
                // the data and showing the server message.
                handleInfo((DrugFoodInfoBean) obj);
            }

            @Override
            public void onFail(String msg) {
                drugFoodInfoView.showMessage(msg);
            }

            @Override
            public void onFinish() {
                drugFoodInfoView.dismissLoading();
            }
        });
    }

    /**
     * 处理请求的食材详情
     * @param bean
     */
    private void handleInfo(DrugFoodInfoBean bean){
        // Only code 200 counts as success; any other code shows the server's message and no data.
        if (bean.getCode() == 200) {
            drugFoodInfoView.showDrugFoodInfo(bean.getData());
        } else {
            drugFoodInfoView.showMessage(bean.getMessage());
        }
    }

    /**
     * 提交食材操作请求
     * @param params
     */
    private void submitFoodRequest(final Map params){
        // params is final because the anonymous listener reads its type entry only after the reply
        // arrives.
        drugFoodRepository.operateFood(params, new BaseListener() {
            @Override
            public void onStart() {
                drugFoodInfoView.showLoading();
            }

            @Override
            public void onSuccess(Object obj) {
                handleResult((BaseBean)obj);
            }

            @Override
            public void onFail(String msg) {
                drugFoodInfoView.showMessage(msg);
            }

            @Override
            public void onFinish() {
                drugFoodInfoView.dismissLoading();
            }

            /**
             * 处理请求结果
             * @param bean
             */
            void handleResult(BaseBean bean) {
                if (bean.getCode() == 200) {
                    // Every caller in this class puts an int under type, which autoboxes to
                    // Integer, so this cast holds for the maps built here.
                    Integer type = (Integer) params.get("type");
                    // Types 1 and 2 are collect and uncollect, and they flip the collected icon. Any
                    // other type, including 3 for comments and the types passed for liking a
                    // comment, reloads the entry.
                    if (type == 1 || type == 2) {
                        drugFoodInfoView.toggleCollected();
                    } else if (type == 3) {
                        // 发表评论
                        drugFoodInfoView.reloadDrugFoodInfo();
                    } else {
                        drugFoodInfoView.reloadDrugFoodInfo();
                    }
                }
                // The server message is shown after every reply that reaches here: on success, and
                // after a non-200 code, which changes nothing else.
                drugFoodInfoView.showMessage(bean.getMessage());
            }
        });
    }

    /**
     * 收藏、取消收藏食材
     * @param memberId
     * @param type
     */
    public void setFoodStatus(String memberId, int type, String foodId){
        // type is passed through unchanged; the reply handler flips the collected icon when it is
        // 1 or 2.
        Map map = new HashMap();
        map.put("memberId", memberId);
        map.put("type", type);
        map.put("foodId", foodId);
        submitFoodRequest(map);
    }

    /**
     * 发表评论
     * @param memberId
     * @param content
     */
    public void publishComment(String memberId, String foodId, String content, String commentId, String memberIds, String nickNames){
        // Empty or null content is refused locally with a prompt, and no request is sent.
        if (TextUtils.isEmpty(content)) {
            drugFoodInfoView.showMessage("请输入评论内容");
        } else {
            Map map = new HashMap();
            map.put("memberId", memberId);
            // Type 3 makes the reply handler reload the entry once the server accepts the comment.
            map.put("type", 3);
            map.put("foodId", foodId);
            map.put("content", content);
            // The three reply fields are optional and each is added only when non-empty, so a
            // plain comment carries only memberId, type, foodId and content.
            if (!TextUtils.isEmpty(commentId)) {
                map.put("commentId", commentId);
            }
            if (!TextUtils.isEmpty(memberIds)) {
                map.put("memberIds", memberIds);
            }
            if (!TextUtils.isEmpty(nickNames)) {
                map.put("nickNames", nickNames);
            }
            submitFoodRequest(map);
        }
    }

    /**
     * 点赞、取消点赞评论
     * @param memberId
     * @param type
     * @param commentId
     */
    public void likeComment(String memberId, int type, String commentId){
        // No foodId is sent; the comment id names the target. A successful reply reloads the entry
        // unless type is 1 or 2.
        Map map = new HashMap();
        map.put("memberId", memberId);
        map.put("type", type);
        map.put("commentId", commentId);
        submitFoodRequest(map);
    }
}
