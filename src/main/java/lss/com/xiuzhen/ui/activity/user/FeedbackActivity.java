/*
 * Collects feedback text, a phone number and picked images, then sends them to MemberPresenter.
 * imageBeans is the grid model: one bean per picked image in selection order, plus a trailing bean
 * flagged as add that draws the "+" tile. selectedMedia keeps the picker's list at the same
 * indices, so deletions stay in step. onAddImage opens PictureSelector, onActivityResult rebuilds
 * imageBeans from the result, and refreshImageGrid re-adds the "+" tile (never once four images
 * are present) and pushes the list to FeedBackAdapter.
 */
package lss.com.xiuzhen.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.FeedBackAdapter;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.FeedBackImageBean;
import lss.com.xiuzhen.contract.RetryView;
import lss.com.xiuzhen.member.MemberPresenter;
import lss.com.xiuzhen.utils.PrefUtils;

public class FeedbackActivity extends BaseActivity implements FeedBackAdapter.OnImageActionListener, RetryView {

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.g_layout)
    GridView g_layout;
    FeedBackAdapter adapter;
    /**
     * Rebuilt from imageBeans on every submit, leaving out the "+" tile.
     */
    List<File> imageFiles;
    /**
     * Same order as the image beans, since onActivityResult builds those beans from this list;
     * onDeleteImage relies on the matching indices.
     */
    List<LocalMedia> selectedMedia;
    /**
     * 图片选择后的集合
     */
    private ArrayList<FeedBackImageBean> imageBeans;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected MemberPresenter newPresenter() {
        return new MemberPresenter();
    }

    public static void start(Context context) {
        Intent feedback = new Intent(context, FeedbackActivity.class);
        context.startActivity(feedback);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitleWithBack("意见反馈");
        ButterKnife.bind(this);
        initFeedbackViews();
    }

    private void initFeedbackViews() {
        // The lists must exist before refreshImageGrid, which puts the first "+" tile into
        // imageBeans.
        imageBeans = new ArrayList<>();
        imageFiles = new ArrayList<>();
        selectedMedia = new ArrayList<>();
        adapter = new FeedBackAdapter(this);
        g_layout.setAdapter(adapter);
        refreshImageGrid();
        adapter.setOnImageActionListener(this);
        setRightClick("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitFeedback();
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: 15 characters shows "15/200". The counter only displays the length; it
                // does not limit input.
                tv_num.setText(editable.length() + "/200");
            }
        });
    }

    private void submitFeedback() {
        // Submits only when isLogin returns true.
        if (isLogin(this)) {
            String memberId = PrefUtils.getString(this, "memberId");
            String content = et_content.getText().toString();
            String phone = et_phone.getText().toString();
            imageFiles = new ArrayList<>();
            for (FeedBackImageBean bean : imageBeans) {
                // Skips the "+" tile so only real image paths become files.
                if (!bean.isAdd()) {
                    imageFiles.add(new File(bean.getImage()));
                }
            }
            ((MemberPresenter) mPresenter).submitFeedback(memberId, content, phone, imageFiles, this);
        }
    }

    @Override
    public void onFeedbackSubmitted() {
        // MemberPresenter receives this activity as its RetryView in submitFeedback; this callback
        // closes the screen.
        finish();
    }

    @Override
    public void onAddImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(4)
                .selectionMedia(selectedMedia)
                .forResult(188);
    }

    @Override
    public void onDeleteImage(int position) {
        // Removes the same index from both lists, and refreshImageGrid then re-appends the "+"
        // tile if it is now missing. Example: deleting one of four images leaves three, so a "+"
        // tile returns.
        imageBeans.remove(position);
        selectedMedia.remove(position);
        refreshImageGrid();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188: {
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // The grid model is replaced as a whole by the picker's result, so it mirrors
                    // selectedMedia in order.
                    imageBeans = new ArrayList<>();
                    for (LocalMedia localMedia : selectedMedia) {
                        FeedBackImageBean bean = new FeedBackImageBean();
                        bean.setAdd(false);
                        bean.setImage(localMedia.getPath());
                        imageBeans.add(bean);
                    }
                    refreshImageGrid();
                    break;
                }
            }
        }
    }

    private void refreshImageGrid() {
        //还要在grid最后面加一张与图片无关的实体，用来显示“+”号
        FeedBackImageBean bean = new FeedBackImageBean();
        bean.setAdd(true);

        if (imageBeans.size() == 0) {
            imageBeans.add(bean);
            //之前已经有好几张，要判断最后一张是不是“+”号
        } else if (imageBeans.size() < 4 && !imageBeans.get(imageBeans.size() - 1).isAdd()) {
            imageBeans.add(bean);
        }
        adapter.setImages(imageBeans);


    }
}
