/*
 * Presenter for the check feature, serving two screens with one class. The list screen pages
 * through check entries, and the detail screen loads one picture's check info near a location and
 * submits a member's check result for it. The constructor that was used decides which screen it
 * serves, since each constructor fills only its own view field. All calls go through CheckService.
 * List replies are checked for code 200 here, while the detail and submit listeners hand their
 * replies on without a code check.
 */
package presenter.check;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.CheckInfoBean;
import lss.com.xiuzhen.bean.CheckListBean;
import lss.com.xiuzhen.contract.CheckInfoView;
import lss.com.xiuzhen.contract.CheckListView;
import lss.com.xiuzhen.check.CheckService;
import lss.com.xiuzhen.check.CheckServiceImpl;

public class CheckPresenter extends BasePresenter<CheckListView>{

    /**
     * Exactly one of listView and infoView is set, by the constructor that was used, and the other
     * stays null. List methods therefore need the list constructor, and detail or submit methods
     * need the info constructor.
     */
    private CheckListView listView;
    private CheckInfoView infoView;
    private CheckService repository;

    public CheckPresenter(CheckListView listView) {
        this.listView = listView;
        repository = new CheckServiceImpl();
    }

    public CheckPresenter(CheckInfoView infoView){
        this.infoView = infoView;
        repository = new CheckServiceImpl();
    }

    public void loadCheckList(int page){
        // The page number is passed directly; onStart shows no indicator, while onFinish dismisses
        // it.
        repository.checkList(page, new BaseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object obj) {
                handleList((CheckListBean) obj);
            }

            @Override
            public void onFail(String msg) {
                listView.showMessage(msg);
            }

            @Override
            public void onFinish() {
                listView.dismissLoading();
            }
        });
    }

    /**
     * 加载发现详情
     */
    public void loadCheckInfo(String memberId, String pictureId, double lng, double lat){
        // lng and lat are stored as boxed Double values beside the two string ids in this raw map.
        Map map = new HashMap();
        map.put("memberId",memberId);
        map.put("pictureId",pictureId);
        map.put("lng",lng);
        map.put("lat",lat);
        repository.checkInfo(map, new BaseListener() {
            @Override
            public void onStart() {
                infoView.showLoading();
            }

            @Override
            public void onSuccess(Object obj) {
                // Unlike the list path, the reply here is cast straight to the inner DataBean:
                // CheckServiceImpl.checkInfo has checked the code and passes on only the data.
                handleInfo((CheckInfoBean.DataBean) obj);
            }

            @Override
            public void onFail(String msg) {
                infoView.showMessage(msg);
            }

            @Override
            public void onFinish() {
                infoView.dismissLoading();
            }
        });
    }

    /**
     * 提交鉴定结果
     * @param pictureId
     * @param memberId
     * @param result
     */
    public void submitCheck(int type, String pictureId, String memberId, String result){
        // Empty strings for drugId and drugName mean submitCheckResult adds neither key.
        submitCheckResult(type, pictureId, memberId, result, "", "");
    }

    /**
     * 提交鉴定结果，可附带药物
     * @param pictureId
     * @param memberId
     * @param result
     */
    public void submitCheckResult(int type, String pictureId, String memberId, String result, String drugId, String drugName){
        // Empty or null result text is refused with a local prompt, and nothing is sent.
        if (TextUtils.isEmpty(result)){
            infoView.showMessage("请输入鉴定内容");
        } else {
            Map map = new HashMap();
            // type comes from the caller and is sent unchanged.
            map.put("type",type);
            map.put("pictureId",pictureId);
            map.put("memberId",memberId);
            map.put("result",result);
            if (!TextUtils.isEmpty(drugId)){
                map.put("drugId",drugId);
            }
            if (!TextUtils.isEmpty(drugName)) {
                // The drug name goes under drug_name, a snake-case key unlike the other camel-case
                // keys.
                map.put("drug_name",drugName);
            }
            repository.addCheck(map, new BaseListener() {
                @Override
                public void onStart() {
                    infoView.showLoading();
                }

                @Override
                public void onSuccess(Object obj) {
                    // CheckServiceImpl.addCheck passes on only a 200 reply, so the code is not
                    // checked again; success reloads the detail view.
                    handleResult((BaseBean) obj);
                }

                @Override
                public void onFail(String msg) {
                    infoView.showMessage(msg);
                }

                @Override
                public void onFinish() {
                    infoView.dismissLoading();
                }

            });
        }
    }

    /**
     * 加载列表
     * @param data
     */
    private void handleList(CheckListBean data){
        if (data.getCode() == 200){
            // Only the inner list reaches the view.
            listView.showCheckList(data.getData().getList());
        } else {
            listView.showMessage(data.getMessage());
        }
    }

    /**
     * 发现详情
     * @param data
     */
    private void handleInfo(CheckInfoBean.DataBean data){
        // The data bean is passed to the view as it is, with no code check here.
        infoView.showCheckInfo(data);
    }

    /**
     * 处理添加结果
     * @param data
     */
    private void handleResult(BaseBean data){
        // The reply's contents are not read; any reply delivered to onSuccess counts as submitted,
        // and the view is told so.
        infoView.onAnswerSubmitted();
    }
}
