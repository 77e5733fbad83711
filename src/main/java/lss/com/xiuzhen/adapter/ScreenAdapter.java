package lss.com.xiuzhen.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.bean.ScreenBean;

/**
 * The filter popup: group titles (view type 0, which the screens span over the whole grid) and
 * values that can be ticked (view type 1). Each tick is reported with the value's group. The ticks
 * belong to the items shown, so a new list starts with none.
 */
public class ScreenAdapter extends RecyclerView.Adapter<ScreenAdapter.ViewHolder> {

    private List<ScreenBean.DataBean> items;
    private SparseBooleanArray checked = new SparseBooleanArray();
    private OnItemCheckListener listener;

    public void setListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ScreenBean.DataBean> items) {
        this.items = items;
        checked.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isTitle() ? 0 : 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_title.setVisibility(viewType == 0 ? View.VISIBLE : View.GONE);
        holder.cb_value.setVisibility(viewType == 0 ? View.GONE : View.VISIBLE);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ScreenBean.DataBean item = items.get(position);
        holder.tv_title.setText(item.getValue());
        holder.cb_value.setText(item.getValue());
        // The old row's listener goes before the tick is restored, so restoring reports nothing.
        holder.cb_value.setOnCheckedChangeListener(null);
        holder.cb_value.setChecked(checked.get(position));
        holder.cb_value.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                checked.put(holder.getAdapterPosition(), isChecked);
                if (listener != null) {
                    listener.onItemCheck(item.getValue(), item.getBelongTo(), isChecked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        CheckBox cb_value;

        ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            cb_value = view.findViewById(R.id.cb_value);
        }
    }

    public interface OnItemCheckListener {
        void onItemCheck(String value, String groupTitle, boolean checked);
    }
}
