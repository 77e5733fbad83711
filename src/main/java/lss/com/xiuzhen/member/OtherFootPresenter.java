/*
 * Loads one page of another member's footprints or picture uploads and passes the result to the
 * view held since construction. The isFoot flag goes to the model to choose between the two lists,
 * while the map's keys stay the same. Code 200 shows the data, and any other code shows the
 * server's message.
 */
package lss.com.xiuzhen.member;

import java.util.HashMap;

import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.OtherFootAndPICBean;
import lss.com.xiuzhen.contract.OtherFootView;
import app.calmevex.user.UserRecordApi;
import app.calmevex.user.UserRecordApiImpl;

/**
 * @description: 他人足迹页逻辑控制
 */

public class OtherFootPresenter extends BasePresenter<OtherFootView>{
    /**
     * The view is bound once in the constructor and used by every callback, so this presenter
     * serves a single screen.
     */
    private OtherFootView view;
    private UserRecordApi model;

    public OtherFootPresenter(OtherFootView view) {
        this.view = view;
        model = new UserRecordApiImpl();
    }

    /**
     * 加载他人足迹
     *
     * @param page 页数
     * @param memberId 被查看的会员id
     * @param isFoot 足迹或是识草图片
     */
    public void loadFootAndPictures(int page, String memberId, boolean isFoot) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // "type" is the string "1", not an integer, and it does not change with isFoot.
        map.put("type", "1");
        map.put("memberId", memberId);
        model.fetchFootOrUpload(map, isFoot, new BaseListener<OtherFootAndPICBean>() {
            @Override
            public void onSuccess(OtherFootAndPICBean bean) {
                showFootAndPictures(bean);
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

            public void showFootAndPictures(OtherFootAndPICBean bean) {
                if (bean.getCode() == 200) {
                    view.showOtherFoot(bean.getData());
                } else {
                    view.showMessage(bean.getMessage());
                }
            }
        });
    }
}
