/*
 * Drives the picture-upload list screen through the view bound at construction. One call loads a
 * member's check-upload list. The other groups chosen pictures under a title as a new footprint
 * through operateMember. Both show loading on start, dismiss it on finish, and show the transport
 * message on failure.
 */
package lss.com.xiuzhen.member;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.CheckUploadListBean;
import lss.com.xiuzhen.contract.CheckUploadView;
import app.calmevex.user.UserApi;
import app.calmevex.user.UserApiImpl;

/**
 * @description: 图片上传库列表逻辑控制
 */

public class PictureUploadPresenter extends BasePresenter<CheckUploadView> {
    /**
     * These package-private fields are set once in the constructor and shared by both requests.
     */
    CheckUploadView view;
    UserApi model;

    public PictureUploadPresenter(CheckUploadView view) {
        this.view = view;
        this.model = new UserApiImpl();
    }

    /**
     * 加载检查上传列表数据
     *
     * @param memberId 会员id
     */
    public void loadCheckUploadList(String memberId) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        // The listener receives the data list itself, so no response code is checked here, and
        // whatever the model delivers goes straight to showCheckUploads.
        model.checkUpload(map, new BaseListener<List<CheckUploadListBean.DataBean>>() {
            @Override
            public void onSuccess(List<CheckUploadListBean.DataBean> o) {
                showCheckUploadList(o);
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

            public void showCheckUploadList(List<CheckUploadListBean.DataBean> list) {
                view.showCheckUploads(list);
            }
        });

    }

    /**
     * 批量添加足迹
     *
     * @param memberId   会员id
     * @param pictureIds 图片ids
     * @param title      足迹标题
     */
    public void addFootprint(String memberId, String pictureIds, String title) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        // All chosen ids travel as one string exactly as given; the presenter neither splits nor
        // validates them.
        map.put("pictureIds", pictureIds);
        map.put("title", title);
        // Type 1 selects adding a footprint from the picture ids and title in this same map.
        map.put("type", 1);
        model.operateMember(map, new BaseListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                onFootprintAdded(baseBean);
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

            public void onFootprintAdded(BaseBean baseBean) {
                // Only code 200 counts as success; any other code shows the server's message and
                // keeps the screen open.
                if (baseBean.getCode() == 200) {
                    // Success tells the view the footprint is added before the fixed success text
                    // is shown.
                    view.onFootprintAdded();
                    view.showMessage("添加足迹成功");
                } else {
                    view.showMessage(baseBean.getMessage());
                }
            }
        });
    }


}
