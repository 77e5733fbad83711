/*
 * Looks up one herb's details by id for an ImageDrugView. The presenter builds a single-entry
 * request map and passes it to an ImageApiClient created in the constructor. It then routes the
 * listener callbacks back to the view: loading is shown on start and dismissed on finish, failure
 * text is shown as a message, and the returned DataBean is handed to showImageDrugInfo.
 */
package lss.com.xiuzhen.drug2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import lss.com.xiuzhen.data.image.ImageApi;
import lss.com.xiuzhen.data.image.ImageApiClient;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.ImageDrugInfoBean;
import lss.com.xiuzhen.contract.ImageDrugView;

public class DrugInfoPresenter extends BasePresenter<ImageDrugView> {

    ImageDrugView drugView;
    ImageApi drugModel;

    public DrugInfoPresenter(ImageDrugView view) {
        this.drugView = view;
        drugModel = new ImageApiClient();
    }

    public void loadDrugInfo(String drugId) {
        // A null or empty id stops here with a not-recorded message, so no request is made and no
        // loading indicator appears.
        if (TextUtils.isEmpty(drugId)) {
            drugView.showMessage("系统暂未收录该草药");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("drugId", drugId);
        drugModel.queryDrugInfo(map, new BaseListener<ImageDrugInfoBean.DataBean>() {
            @Override
            public void onStart() {
                drugView.showLoading();
            }

            @Override
            public void onSuccess(ImageDrugInfoBean.DataBean data) {
                handleDrugInfo(data);
            }

            @Override
            public void onFail(String message) {
                drugView.showMessage(message);
            }

            @Override
            public void onFinish() {
                drugView.dismissLoading();
            }

            private void handleDrugInfo(ImageDrugInfoBean.DataBean data) {
                drugView.showImageDrugInfo(data);
            }
        });
    }
}
