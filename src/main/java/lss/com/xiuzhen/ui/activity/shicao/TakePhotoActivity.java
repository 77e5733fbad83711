/*
 * Gets one plant photo, either from the camera view or from a picker, and hands its path to
 * DistinguishPicActivity. A captured bitmap arrives through the camera listener and is saved to a
 * path first. A picked file comes back through onActivityResult. This activity stays open
 * underneath in both cases.
 */
package lss.com.xiuzhen.ui.activity.shicao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;

public class TakePhotoActivity extends BaseActivity {
    @BindView(R.id.jcameraview)
    JCameraView jCameraView;

    public static void start(Context context) {
        Intent starter = new Intent(context, TakePhotoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        ButterKnife.bind(this);
        initCamera();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, since this screen does no presenter-backed work.
        return null;
    }

    private void initCamera() {
        jCameraView.setFeatures(257);
        jCameraView.setTip("请对准要拍摄的植物");
        jCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                jCameraView.startPreviewCallback();
            }
        });
        jCameraView.setJCameraLisenter(new JCameraListener() {

            // The bitmap is saved, and the resulting path is what DistinguishPicActivity receives.
            @Override
            public void captureSuccess(Bitmap bitmap) {
                String path = FileUtil.saveBitmap("pic",bitmap);
                Logger.d("path=="+path+"sss"+bitmap.getWidth());
                DistinguishPicActivity.start(TakePhotoActivity.this,path);
            }

            // Left empty, so only the bitmap callback leads onward.
            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {

            }
        });
        //左边按钮点击事件
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                PictureSelector.create(TakePhotoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isCamera(false)
                        .selectionMode(1)
                        .forResult(188);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // This matches the last value in the chain set up by the left button's listener.
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used.
                    LocalMedia localMedia = selectList.get(0);
                    DistinguishPicActivity.start(TakePhotoActivity.this,localMedia.getPath());
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        jCameraView.onResume();
    }
}
