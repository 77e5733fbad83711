package lss.com.xiuzhen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.bean.CheckInfoBean;
import lss.com.xiuzhen.utils.ImageLoader;
import lss.com.xiuzhen.view.RoundImageView;

/**
 * The members who named one herb for a picture, side by side in a HorizontalListView.
 */
public class CheckInfoHorizontalAdapter extends BaseAdapter {

    private Context context;
    private List<CheckInfoBean.DataBean.CheckDrugBean.ChecksBean> items;

    public CheckInfoHorizontalAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CheckInfoBean.DataBean.CheckDrugBean.ChecksBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_check_info_horizontal, parent, false);
        }
        CheckInfoBean.DataBean.CheckDrugBean.ChecksBean member = items.get(position);
        ImageLoader.loadHeadImage(context, member.getImage_head(), (RoundImageView) convertView.findViewById(R.id.riv_head));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(member.getNickName());
        return convertView;
    }
}
