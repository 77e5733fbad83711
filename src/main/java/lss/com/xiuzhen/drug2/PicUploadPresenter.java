/*
 * Drives the two steps of a picture upload for an UploadPicView: uploadPicture sends the file at a
 * path for a member and reports the server's DataBean, and submitPictureInfo saves the picture's
 * metadata by its id. Both go through one ImageApiClient made in the constructor. Each pairs
 * showLoading in onStart with dismissLoading in onFinish, and failures surface through
 * showMessage.
 */
package lss.com.xiuzhen.drug2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import lss.com.xiuzhen.data.image.ImageApi;
import lss.com.xiuzhen.data.image.ImageApiClient;
import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.UploadPicBean;
import lss.com.xiuzhen.contract.UploadPicView;

public class PicUploadPresenter extends BasePresenter<UploadPicView> {

    UploadPicView picUploadView;
    private ImageApi picModel;

    public PicUploadPresenter(UploadPicView view) {
        picUploadView = view;
        picModel = new ImageApiClient();
    }

    /**
     * 上传图片
     */
    public void uploadPicture(String memberId, String path) {

        // The path is wrapped in a File as given, and the resulting DataBean goes to
        // showUploadResult with no code check.
        picModel.uploadPicture(memberId, new File(path), new BaseListener<UploadPicBean.DataBean>() {
            @Override
            public void onStart() {
                picUploadView.showLoading();
            }

            @Override
            public void onSuccess(UploadPicBean.DataBean data) {
                handleUploadResult(data);
            }

            @Override
            public void onFail(String message) {
                picUploadView.showMessage(message);
            }

            @Override
            public void onFinish() {
                picUploadView.dismissLoading();
            }

            private void handleUploadResult(UploadPicBean.DataBean data) {
                picUploadView.showUploadResult(data);
            }
        });
    }

    /**
     * 保存图片信息
     */
    public void submitPictureInfo(String memberId, Integer pictureId, int status, String area, double lng, double lat, String drugId, String drugName) {
        // Values are stored as Objects, so status, lng and lat are boxed and a null pictureId is
        // kept as a null entry.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("pictureId", pictureId);
        map.put("status", status);
        map.put("area", area);
        map.put("lng", lng);
        map.put("lat", lat);
        // Only status 1 attaches the drug fields, under the keys drugId and drug_name; any other
        // status sends location and picture data alone, e.g. status 0 yields six entries.
        if (status == 1) {
            map.put("drugId", drugId);
            map.put("drug_name", drugName);
        }

        picModel.savePicture(map, new BaseListener<BaseBean>() {
            @Override
            public void onStart() {
                picUploadView.showLoading();
            }

            @Override
            public void onSuccess(BaseBean data) {
                handleSaveResult(data);
            }

            @Override
            public void onFail(String message) {
                picUploadView.showMessage(message);
            }

            @Override
            public void onFinish() {
                picUploadView.dismissLoading();
            }

            private void handleSaveResult(BaseBean data) {
                // On code 200 the status that was sent is echoed to onPictureSaved, letting the
                // view tell which kind of save finished; other codes show the server message.
                if (data.getCode() == 200) {
                    picUploadView.onPictureSaved(status);
                } else {
                    picUploadView.showMessage(data.getMessage());
                }
            }
        });
    }
}
