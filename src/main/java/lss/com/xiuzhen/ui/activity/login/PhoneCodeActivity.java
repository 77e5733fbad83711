/*
 * A screen that asks for a phone number and the SMS code sent to it (layout_phone_code):
 * LoginActivity and BindPhoneActivity. The get-code button asks the subclass to send a code and
 * counts down once the number was valid; the count stops with the screen.
 */
package lss.com.xiuzhen.ui.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.view.TimeButton;

public abstract class PhoneCodeActivity extends BaseActivity {
    @BindView(R.id.et_tel)
    protected EditText et_tel;
    @BindView(R.id.et_code)
    protected EditText et_code;
    @BindView(R.id.tb_time)
    TimeButton tb_time;

    /**
     * Has the presenter send a code to the phone, and tells whether the number was valid.
     */
    protected abstract boolean sendCode(String phone);

    /**
     * Sets a layout that includes layout_phone_code, binds it and shows the title.
     */
    protected void setContentView(int layoutId, String title) {
        setContentView(layoutId);
        ButterKnife.bind(this);
        setTitleWithBack(title);
        tb_time.initTimer();
        tb_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sendCode(et_tel.getText().toString())) {
                    tb_time.startTimer();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tb_time.clearTimer();
    }
}
