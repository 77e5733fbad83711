/*
 * Lists the candidate herbs proposed for one check. Each row shows the herb's image and name, how
 * many checks chose it, a badge, and a horizontal strip of those checks. Rows are recycled through
 * the tagged view holder, and each bind builds a fresh CheckInfoHorizontalAdapter for the strip
 * from the herb's checks.
 */
package lss.com.xiuzhen.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.bean.CheckInfoBean;
import lss.com.xiuzhen.utils.ImageLoader;
import lss.com.xiuzhen.view.BadgeView;
import lss.com.xiuzhen.view.HorizontalListView;

public class CheckInfoHeadAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CheckInfoBean.DataBean.CheckDrugBean> items;

    public void setItems(List<CheckInfoBean.DataBean.CheckDrugBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public CheckInfoHeadAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_check_info_list,null);
            holder = new ViewHolder(view);
            // The badge is created and attached to ll_badge at the top right only for newly
            // inflated rows. Recycled rows reuse it from the holder, so one row never gets a
            // second badge.
            holder.badge = new BadgeView(context);
            holder.badge.setTargetView(holder.ll_badge);
            holder.badge.setBadgeGravity(Gravity.RIGHT|Gravity.TOP);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        CheckInfoBean.DataBean.CheckDrugBean bean = items.get(i);
        ImageLoader.load(context, bean.getImage_path(), holder.iv_image);
        holder.tv_drug_name.setText(bean.getDrug_name());
        // Every row shows the same fixed badge text, whatever the item.
        holder.badge.setText("+1");
        // The count is the size of getChecks; for example, three checks give 3 followed by the
        // fixed label. The same list then feeds the strip below.
        holder.tv_num.setText(bean.getChecks().size()+"个人认为是此药草");
        // A new strip adapter is made on every bind and replaces the one a recycled row held, so
        // no checks from an earlier herb remain.
        CheckInfoHorizontalAdapter adapter = new CheckInfoHorizontalAdapter(context);
        holder.hl_view.setAdapter(adapter);
        adapter.setItems(bean.getChecks());
        return view;
    }

    class ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_drug_name)
        TextView tv_drug_name;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.hl_view)
        HorizontalListView hl_view;
        @BindView(R.id.ll_badge)
        LinearLayout ll_badge;
        BadgeView badge;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
