/*
 * Serves the certificate screens: a paged list of showcase entries, one certificate's details, an
 * operation on a certificate, and saving its image to external storage. The three API calls share
 * one PaperApi created at construction. Every method takes its target view as a parameter instead
 * of holding one, so a single presenter can serve both a GracefulView and a PaperView. Image
 * saving bypasses PaperApi and downloads with OkHttpUtils directly.
 */
package lss.com.xiuzhen.paper;

import android.os.Environment;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import lss.com.xiuzhen.api.paper.PaperApi;
import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.GracefulListBean;
import lss.com.xiuzhen.bean.PaperInfoBean;
import lss.com.xiuzhen.contract.GracefulView;
import lss.com.xiuzhen.contract.PaperView;

import okhttp3.Call;

public class PaperPresenter extends BasePresenter {

    private PaperApi paperModel = new PaperApi();

    /**
     * 查询风采列表
     */
    public void loadGracefulList(final int page, final GracefulView gracefulView) {
        // onStart does nothing here, so this request shows no loading indicator of its own, while
        // onFinish still calls dismissLoading.
        paperModel.getPaperList(page, new BaseListener<GracefulListBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(GracefulListBean data) {
                handleGracefulList(data);
            }

            @Override
            public void onFail(String message) {
                gracefulView.showMessage(message);
            }

            @Override
            public void onFinish() {
                gracefulView.dismissLoading();
            }

            private void handleGracefulList(GracefulListBean data) {
                if (data.getCode() == 200) {
                    gracefulView.showGraceful(data.getData());
                    // Load-more stays on only when the page holds at least 15 items: a page of 15
                    // enables it, while 14 items or a null list mark the end.
                    if (data.getData().getList() == null || data.getData().getList().size() < 15) {
                        gracefulView.setEnableLoadMore(false);
                    } else {
                        gracefulView.setEnableLoadMore(true);
                    }
                } else {
                    gracefulView.showMessage(data.getMessage());
                    // An error code also turns load-more off, so paging does not continue past a
                    // failed page.
                    gracefulView.setEnableLoadMore(false);
                }
            }
        });
    }

    /**
     * 查询证书信息
     */
    public void loadPaperInfo(String memberId, String paperId, final PaperView paperView) {

        // The API takes paperId before memberId, the reverse of this method's parameter order.
        paperModel.getPaperInfo(paperId, memberId, new BaseListener<PaperInfoBean>() {

            @Override
            public void onStart() {
                // This request and submitPaper show loading in onStart and dismiss it in onFinish
                // on the PaperView they were given.
                paperView.showLoading();
            }

            @Override
            public void onSuccess(PaperInfoBean data) {
                handlePaperInfo(data);
            }

            @Override
            public void onFail(String message) {
                paperView.showMessage(message);
            }

            @Override
            public void onFinish() {
                paperView.dismissLoading();
            }

            private void handlePaperInfo(PaperInfoBean data) {
                if (data.getCode() == 200) {
                    paperView.showPaperInfo(data.getData());
                } else {
                    paperView.showMessage(data.getMessage());
                }
            }
        });
    }

    /**
     * 操作证书
     */
    public void submitPaper(String memberId, String paperId, int status, final PaperView paperView) {

        // The API takes memberId, status and paperId in that order.
        paperModel.operatePaper(memberId, status, paperId, new BaseListener<BaseBean>() {

            @Override
            public void onStart() {
                paperView.showLoading();
            }

            @Override
            public void onSuccess(BaseBean data) {
                handleOperateResult(data);
            }

            @Override
            public void onFail(String message) {
                paperView.showMessage(message);
            }

            @Override
            public void onFinish() {
                paperView.dismissLoading();
            }

            private void handleOperateResult(BaseBean data) {
                // Both branches show the server message, but a 200 sends it to showPaperMessage
                // and other codes to showMessage, so success and failure reach different view
                // callbacks.
                if (data.getCode() == 200) {
                    paperView.showPaperMessage(data.getMessage());
                } else {
                    paperView.showMessage(data.getMessage());
                }
            }
        });
    }


    /**
     * 下载图片
     */
    public void savePaperImage(String imgUrl, String paperId, final PaperView paperView) {
        // The image is written to a "calmevex" folder on external storage as paperId.jpg, so saving
        // the same certificate again targets the same file.
        OkHttpUtils.get().url(imgUrl).build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath() + "/calmevex", paperId + ".jpg") {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The failure text is the fixed save-failed prefix followed by the exception's
                // message.
                paperView.showMessage("保存失败" + e.getMessage());
            }

            @Override
            public void onResponse(File response, int id) {
                // response is the downloaded file in the target folder, passed on together with a
                // fixed success message.
                handleSavedFile(response, id);
            }

            private void handleSavedFile(File file, int id) {
                paperView.showPaperSaved("保存成功", file);
            }
        });
    }
}
