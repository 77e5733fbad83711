/*
 * Centered, full-width input dialog. onCreate inflates and binds the layout, and the confirm
 * button passes the current text to the BaseDialogClick given to setOnClick. Each show() reapplies
 * the hint, clears the text and may recolor the hint, so setHint and setColor take effect on the
 * next show().
 */
package lss.com.xiuzhen.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lss.com.xiuzhen.R;

public class BaseDialog extends Dialog {
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private Context context;
    private String hint = "";
    int color = Color.WHITE;
    BaseDialogClick onClick;

    public void setOnClick(BaseDialogClick onClick) {
        this.onClick = onClick;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public BaseDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_base, null);
        ButterKnife.bind(this, view);

        setContentView(view);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onConfirmClick(et_content.getText().toString());
                }
            }
        });
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so et_content is bound before it is used
        // below, and the window exists before its size is changed.
        super.show();
        //设置宽度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        et_content.setHint(hint);
        et_content.setText("");
        // White acts as the unset value: the hint color changes only when setColor gave some other
        // color.
        if (color != Color.WHITE) {
            et_content.setHintTextColor(color);
        }
    }

    public interface BaseDialogClick{
        void onConfirmClick(String value);
    }
}
