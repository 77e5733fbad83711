/*
 * Shows herb categories in a three-column grid above a search box. onCreate binds views, sets up
 * the grid and the box's listeners, then asks DrugTypePresenter for categories, which arrive in
 * showDrugTypes and go to the adapter. Submitting non-empty text from the keyboard opens
 * DrugListActivity with that keyword and no typeId, and an empty box shows a prompt instead. A
 * clear icon appears only while the box holds text.
 */
package lss.com.xiuzhen.ui.activity.drug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.DrugTypeAdapter;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.DrugTypeBean;
import lss.com.xiuzhen.contract.DrugTypeView;
import lss.com.xiuzhen.presenter.drug.DrugTypePresenter;
import lss.com.xiuzhen.view.UniversalItemDecoration;

public class DrugTypeActivity extends BaseActivity implements DrugTypeView{
    @BindView(R.id.rv_drug_type)
    RecyclerView rv_drug_type;
    DrugTypeAdapter typeAdapter;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.et_key)
    EditText et_key;
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }
    public static void start(Context context){
        context.startActivity(new Intent(context,DrugTypeActivity.class));

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_type);
        ButterKnife.bind(this);
        setTitleWithBack("草药分类");
        initViews();
        ((DrugTypePresenter)mPresenter).loadDrugTypes();
    }

    protected DrugTypePresenter newPresenter() {
        return new DrugTypePresenter(this);
    }

    private void initViews() {
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        rv_drug_type.setLayoutManager(layoutManager);
        // Every cell gets a border of 2 on all four sides in color_f2f2f2.
        rv_drug_type.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public DecorationStyle getStyle(int position) {
                DecorationStyle style = new DecorationStyle();
                style.bottom=2;
                style.top=2;
                style.right=2;
                style.left=2;
                style.color=getResources().getColor(R.color.color_f2f2f2);
                return style;

            }
        });
        typeAdapter = new DrugTypeAdapter();
        rv_drug_type.setAdapter(typeAdapter);
        et_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE keeps the clear icon's space in the layout, so the box does not shift
                // as text comes and goes.
                if (editable.length() > 0){
                    iv_close.setVisibility(View.VISIBLE);
                }else {
                    iv_close.setVisibility(View.INVISIBLE);
                }
            }
        });
        et_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The Enter key gives EditorInfo.IME_NULL, which is 0, and the keyboard's
                // search key EditorInfo.IME_ACTION_SEARCH; the trimmed text then decides between
                // searching and prompting.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH){
                    String s = et_key.getText().toString().trim();
                    if (TextUtils.isEmpty(s)){
                        showMessage("请输入草药名称");
                    }else {
                        // The empty typeId is not put into the Intent, so the list receives only
                        // the keyword.
                        DrugListActivity.start(DrugTypeActivity.this,"",s);

                    }
                }
                // Returning false lets the editor's default handling run as well.
                return false;
            }
        });
    }

    @Override
    public void showDrugTypes(List<DrugTypeBean.DataBean> dataBeans) {
        typeAdapter.setTypes(dataBeans);
    }
    /**
     * Wired to iv_close by the binding class; setting the text to empty fires afterTextChanged,
     * which hides the icon again.
     */
    @OnClick(R.id.iv_close)
    public void clearET(){
        et_key.setText("");
    }
}
