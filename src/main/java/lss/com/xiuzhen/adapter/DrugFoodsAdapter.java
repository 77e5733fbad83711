/*
 * Shows the list given to setItems as rows built with DrugListAdapter's shared ViewHolder, filling
 * the picture, title and text through its bind method. A tap opens DrugFoodInfoActivity with the
 * dish's foodId.
 */
package lss.com.xiuzhen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import lss.com.xiuzhen.bean.DrugFoodListBean;
import lss.com.xiuzhen.ui.activity.drug.DrugFoodInfoActivity;

/**
 * Medicinal dish rows (picture, title, text); a tapped row opens the dish.
 */
public class DrugFoodsAdapter extends RecyclerView.Adapter<DrugListAdapter.ViewHolder> {

    private Context context;
    private List<DrugFoodListBean.DataBean.ListBean> items;

    public DrugFoodsAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<DrugFoodListBean.DataBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public DrugListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The shared holder inflates item_main from the parent itself, so no layout is chosen
        // here.
        return new DrugListAdapter.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(DrugListAdapter.ViewHolder holder, int position) {
        final DrugFoodListBean.DataBean.ListBean food = items.get(position);
        holder.bind(food.getImage_path(), food.getTitle(), food.getContent());
        // The listener is set again on each bind, so a reused row opens the dish it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrugFoodInfoActivity.start(context, food.getFoodId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // This is zero until setItems has supplied a list.
        return items == null ? 0 : items.size();
    }
}
