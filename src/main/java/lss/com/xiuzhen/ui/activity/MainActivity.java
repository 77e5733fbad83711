/*
 * The launcher. The bottom tabs (home, wallpapers, me) switch three fragments through
 * BaseActivity's showContentFragment; each fragment is created on first use and kept, and the home
 * tab is shown at start. The 识草 button between the tabs opens the camera when the CAMERA and
 * location permissions are granted (the photo's place comes from the location), and asks the
 * platform for them otherwise; once the camera is allowed it opens.
 */
package lss.com.xiuzhen.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.ui.activity.shicao.TakePhotoActivity;
import lss.com.xiuzhen.ui.fragment.GracefulFragment;
import lss.com.xiuzhen.ui.fragment.HomeFragment;
import lss.com.xiuzhen.ui.fragment.MyFragment;

public class MainActivity extends BaseActivity {
    private HomeFragment homeFragment;
    private GracefulFragment gracefulFragment;
    private MyFragment myFragment;

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; the tabs bring their own.
        return null;
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        onClick(findViewById(R.id.rb_home));
    }

    /**
     * The tabs and the 识草 button (android:onClick in activity_main). A tab tapped again is only
     * shown again.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_home:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                showContentFragment(homeFragment, R.id.fl_content);
                break;
            case R.id.rb_paper:
                if (gracefulFragment == null) {
                    gracefulFragment = new GracefulFragment();
                }
                showContentFragment(gracefulFragment, R.id.fl_content);
                break;
            case R.id.rb_my:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                }
                showContentFragment(myFragment, R.id.fl_content);
                break;
            case R.id.tv_camera:
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
                if (checkPermission(this, permissions)) {
                    TakePhotoActivity.start(this);
                } else {
                    ActivityCompat.requestPermissions(this, permissions, 1);
                }
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List list) {
        super.onPermissionsGranted(requestCode, list);
        if (list.contains(Manifest.permission.CAMERA)) {
            TakePhotoActivity.start(this);
        }
    }
}
