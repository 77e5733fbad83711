/*
 * Hosts two message tabs, system messages and comments, switched by a RadioGroup. Each fragment is
 * created on first use and kept in a field. Switching tabs back and forth therefore reuses the
 * same instances in the R.id.tabcontent container, through BaseActivity's showContentFragment. The
 * system tab is shown at start, before the tab listener is attached.
 */
package lss.com.xiuzhen.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.ui.fragment.msg.CommentListFragment;
import lss.com.xiuzhen.ui.fragment.msg.SystemMsgFragment;

public class MessageActivity extends BaseActivity {

    private SystemMsgFragment systemFragment;
    private CommentListFragment commentFragment;
    @BindView(R.id.rd_group)
    RadioGroup rd_group;

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; this screen only switches fragments.
        return null;
    }

    public static void start(Context context) {
        Intent start = new Intent(context, MessageActivity.class);
        context.startActivity(start);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        setTitleWithBack("消息");
        showDefaultFragment();
    }

    private void showDefaultFragment() {
        //初始化第一个fragment
        if (systemFragment == null) {
            systemFragment = new SystemMsgFragment();
        }
        //显示第一个Fragment
        showContentFragment(systemFragment, R.id.tabcontent);
        rd_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any other checked id is ignored.
                switch (checkedId) {
                    case R.id.rb_comment: {
                        if (commentFragment == null) {
                            commentFragment = new CommentListFragment();
                        }
                        showContentFragment(commentFragment, R.id.tabcontent);
                        break;
                    }
                    case R.id.rb_system: {
                        if (systemFragment == null) {
                            systemFragment = new SystemMsgFragment();
                        }
                        showContentFragment(systemFragment, R.id.tabcontent);
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });
    }
}
