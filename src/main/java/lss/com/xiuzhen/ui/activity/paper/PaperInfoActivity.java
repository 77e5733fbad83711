/*
 * One wallpaper: its picture and title, with two buttons. 收藏 collects it (type 1) or, when the
 * member has already collected it, takes it back (type 2), then shows the server's message and
 * loads the wallpaper again; a logged-out member is sent to LoginActivity. 保存 downloads the
 * picture to external storage through PaperPresenter.savePaperImage.
 */
package lss.com.xiuzhen.ui.activity.paper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.PaperInfoBean;
import lss.com.xiuzhen.contract.PaperView;
import lss.com.xiuzhen.paper.PaperPresenter;
import lss.com.xiuzhen.utils.ImageLoader;

public class PaperInfoActivity extends BaseActivity implements PaperView {

    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_collect)
    Button btn_collect;
    String paperId;
    /**
     * The wallpaper last loaded; null until the first answer, so the buttons do nothing before.
     */
    PaperInfoBean.DataBean paper;

    @Override
    protected BasePresenter createPresenter() {
        return new PaperPresenter();
    }

    public static void start(Context context, String paperId) {
        Intent intent = new Intent(context, PaperInfoActivity.class);
        intent.putExtra("paperId", paperId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_info);
        ButterKnife.bind(this);
        setTitleWithBack("壁纸");
        paperId = getIntent().getStringExtra("paperId");
        loadPaperInfo();
    }

    private void loadPaperInfo() {
        ((PaperPresenter) mPresenter).loadPaperInfo(getMemberId(), paperId, this);
    }

    @Override
    public void showPaperInfo(PaperInfoBean.DataBean bean) {
        paper = bean;
        ImageLoader.load(this, bean.getImage_path(), iv_image);
        tv_title.setText(bean.getTitle());
        btn_collect.setText(bean.getCollect() == 1 ? "取消收藏" : "收藏");
    }

    @OnClick(R.id.btn_collect)
    public void collect() {
        if (paper != null && isLogin(this)) {
            ((PaperPresenter) mPresenter).submitPaper(getMemberId(), paperId, paper.getCollect() == 1 ? 2 : 1, this);
        }
    }

    @Override
    public void showPaperMessage(String message) {
        showMessage(message);
        loadPaperInfo();
    }

    @OnClick(R.id.btn_save)
    public void save() {
        if (paper != null) {
            ((PaperPresenter) mPresenter).savePaperImage("http://203.0.113.10:9096/calmevex/" + paper.getImage_path(), paperId, this);
        }
    }

    /**
     * PaperPresenter hands over the saved file with "保存成功" as the first argument.
     */
    @Override
    public void showPaperSaved(String message, File file) {
        showMessage(message);
    }
}
