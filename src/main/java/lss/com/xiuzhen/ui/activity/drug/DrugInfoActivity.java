/*
 * Shows one herb: a list header with an image banner and text fields, followed by its comments,
 * and lets the user comment, reply, like, share and collect. onCreate binds the views, adds the
 * header, starts loading through DrugInfoPresenter and builds the reply dialog. The presenter
 * answers through showDrugInfo and the two hooks below. drugId comes from the launch intent,
 * while memberId is read from PrefUtils at start and again in onResume, and is used for loading,
 * collecting and liking comments. Posting and replying pass getMemberId() instead.
 */
package lss.com.xiuzhen.ui.activity.drug;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.DrugInfoCommentAdapter;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.DrugInfoBean;
import lss.com.xiuzhen.contract.DrugInfoView;
import lss.com.xiuzhen.presenter.drug.DrugInfoPresenter;
import lss.com.xiuzhen.utils.GlideImageLoader;
import lss.com.xiuzhen.utils.InputDialog;
import lss.com.xiuzhen.utils.PrefUtils;
import lss.com.xiuzhen.utils.ShareUtils;

public class DrugInfoActivity extends BaseActivity implements View.OnClickListener,DrugInfoCommentAdapter.CommentActionListener,
        BaseActivity.OnShareClickListener ,DrugInfoView{

    @Override
    protected BasePresenter createPresenter() {
        return createDrugInfoPresenter();
    }

    protected DrugInfoPresenter createDrugInfoPresenter(){
        return new DrugInfoPresenter(this);
    }


    /**
     * Also opened from the food detail header; the id travels under the "drugId" extra that
     * initData reads.
     */
    public static void start(Context context,String drugId) {
        Intent intent = new Intent(context, DrugInfoActivity.class);
        intent.putExtra("drugId",drugId);
        context.startActivity(intent);
    }
    @BindView(R.id.et_comment)
    EditText et_comment;
    String drugId;
    String memberId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_druginfo);
        // Binding comes before initHeaderView, which adds the header to lv_list, and initData,
        // which sets the adapter; the header is added before the adapter, as older ListView
        // versions require.
        ButterKnife.bind(this);
        setTitleWithBack("草药详情");
        setShare(this);
        initHeaderView();
        initData();
        initReplyDialog();
    }

    private void initReplyDialog() {
        replyDialog = new InputDialog(this);
        replyDialog.setHint("请输入回复内容。。。").setHintColor(Color.parseColor("#c1c1c1")).
                setContent("").
                setContentColor(Color.parseColor("#333333")).
                setContentSize(14).
                setInputType(InputType.TYPE_CLASS_TEXT).
                setConfirmColor(Color.parseColor("#c1c1c1")).
                setConfirmText("确定").
                setCancelText("取消").
                setCancelColor(Color.parseColor("#c1c1c1")).
                setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onClick(String content, int type) {
                        // Only type 1 posts; the reply targets selectedComment, set by the last
                        // row tap, using its id, member id and getNickNames.
                        if (type == 1) {
                            ((DrugInfoPresenter) mPresenter).publishDrugComment(getMemberId(), drugId,content,selectedComment.getCommentId(),selectedComment.getMemberId()
                                    ,selectedComment.getNickNames());
                        }
                    }
                });
    }

    /**
     * Header views are looked up by hand from the inflated header, because ButterKnife here binds
     * only the activity layout.
     */
    Banner banner ;
    TextView tvPinyin ;
    TextView tvName ;
    TextView tvIntro ;
    TextView tvPlantArea ;
    TextView tvEffect ;
    TextView tvPick ;
    TextView tvUsage;
    private void initHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.headview_druginfo, null);
        banner = view.findViewById(R.id.banner);
        tvPinyin=view.findViewById(R.id.tv_pinyin);
        tvName=view.findViewById(R.id.tv_name);
        tvIntro=view.findViewById(R.id.tv_intro);
        tvPlantArea=view.findViewById(R.id.tv_plant_area);
        tvEffect=view.findViewById(R.id.tv_effect);
        tvPick=view.findViewById(R.id.tv_pick);
        tvUsage=view.findViewById(R.id.tv_usage);
        lv_list.addHeaderView(view, null, false);
    }

    private DrugInfoCommentAdapter commentAdapter;
    @BindView(R.id.lv_list)
    ListView lv_list;
    private void initData() {
        drugId=getIntent().getStringExtra("drugId");
        // Read before the first load and again in onResume, so a login done in another screen
        // reaches later requests.
        memberId = PrefUtils.getString(this,"memberId");
        ((DrugInfoPresenter) mPresenter).loadDrugInfo(drugId,memberId);
        commentAdapter = new DrugInfoCommentAdapter(this);
        commentAdapter.setActionListener(this);
        lv_list.setAdapter(commentAdapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, so row position n maps to comment n-1.
                selectedComment=commentAdapter.getComment(position-1);
                replyDialog.setTitleText("回复"+selectedComment.getNickName());
                replyDialog.setShowDelay(200).show();
            }
        });
    }

    private boolean collected;
    /**
     * Collects the image paths for the banner, fills the text fields, replaces the adapter's
     * comments and sets collected from getCollect, where 1 means collected.
     */
    @Override
    public void showDrugInfo(DrugInfoBean.DataBean bean) {
        List<String> images=new ArrayList<>();
        for( DrugInfoBean.DataBean.ImagesBean imagesBean:bean.getImages()) {
            images.add(imagesBean.getImage_path());
        }//可以加载多张图片，轮播
        // The first path is kept as imageUrl for the share thumbnail; with no images it stays the
        // empty string from its initializer.
        if(!images.isEmpty()){
            imageUrl=images.get(0);
        }

        banner.setImages(images).
                setImageLoader(new GlideImageLoader()).
                start();

        tvPinyin.setText(bean.getPinyin());
        tvName.setText(bean.getDrug_name());
        tvIntro.setText(bean.getIntro());
        tvPlantArea.setText("产地:"+bean.getPlant_area());
        tvEffect.setText(bean.getEffect());
        tvPick.setText(bean. getPick());
        tvUsage.setText(bean.getUsage());

        commentAdapter.setComments(bean.getComment());

        if(bean.getCollect()==1){
            collected=true;
            iv_collection.setImageResource(R.drawable.icon_collection_yes);
        }else {
            collected = false;
            iv_collection.setImageResource(R.drawable.icon_collection_no);
        }
    }

    /**
     * Flips collected locally and swaps the icon; the presenter decides when this runs.
     */
    @Override
    public void toggleCollected() {
        collected=!collected;
        if(collected) {
            iv_collection.setImageResource(R.drawable.icon_collection_yes);
        }else{
            iv_collection.setImageResource(R.drawable.icon_collection_no);
        }
    }

    /**
     * Clears the input and reloads the whole herb, which also refreshes the comment list.
     */
    @Override
    public void reloadDrugInfo() {
        et_comment.setText("");
        ((DrugInfoPresenter) mPresenter).loadDrugInfo(drugId,memberId);
    }


    InputDialog replyDialog;
    @BindView(R.id.iv_fabu)
    ImageView iv_fabu;

    @Override
    protected void onResume() {
        super.onResume();
        memberId = PrefUtils.getString(this,"memberId");
    }

    @Override
    public void onShareOrCollectionClick(boolean share) {
        if(share){
            // The share image is the fixed server prefix plus imageUrl; when no image was loaded,
            // only the prefix is sent.
            ShareUtils.share(DrugInfoActivity.this,"http://203.0.113.10:9096/app/api.php/Detail/xia","http://203.0.113.10:9096/app/"+imageUrl);
        }else{
            if(isLogin(this)) {
                // The status is a string here: "2" when already collected and "1" otherwise, so
                // collected=true sends "2".
                String status=collected?"2":"1";
                ((DrugInfoPresenter) mPresenter).collectDrug(memberId,status,drugId);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_fabu:
                // The trimmed text is posted as a top-level comment with the reply fields null;
                // empty text is passed on unchanged.
                String content=et_comment.getText().toString().trim();
                ((DrugInfoPresenter) mPresenter).publishDrugComment(getMemberId(),drugId,content,null,null,null);

                break;
        }
    }

    private DrugInfoBean.DataBean.CommentBean selectedComment;
    private String imageUrl="";

    /**
     * A like uses the stored memberId rather than getMemberId(), with the like code and comment id
     * as the adapter gave them.
     */
    @Override
    public void onCommentAction(int action, String commentId) {
        ((DrugInfoPresenter) mPresenter).likeDrugComment(memberId,action,commentId);
    }
}
