/*
 * A herb list that is its own tap listener: the constructor registers it, and a tap opens
 * DrugInfoActivity with the herb's drugId.
 */
package lss.com.xiuzhen.adapter;

import android.content.Context;

import java.util.List;

import lss.com.xiuzhen.bean.CollectionDrugBean;
import lss.com.xiuzhen.bean.DrugListBean;
import lss.com.xiuzhen.ui.activity.drug.DrugInfoActivity;

/**
 * The member's collected herbs: herb rows whose tap opens the herb's details.
 */
public class CollectionDrugAdapter extends DrugListAdapter implements DrugListAdapter.OnDrugClickListener {

    private Context context;

    public CollectionDrugAdapter(Context context) {
        this.context = context;
        setOnDrugClickListener(this);
    }

    public void setItems(List<CollectionDrugBean.DataBean.ListBean> items) {
        // This compiles because the collected-herb bean is a subtype of the herb list bean that
        // setDrugs accepts.
        setDrugs(items);
    }

    @Override
    public void onDrugClick(DrugListBean.DataBean.ListBean item) {
        DrugInfoActivity.start(context, item.getDrugId());
    }
}
