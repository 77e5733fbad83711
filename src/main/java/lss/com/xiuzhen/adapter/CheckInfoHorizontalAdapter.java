/*
 * Binds each member in the list given to setItems into a recycled cell with avatar and nickname,
 * using the inflater kept by BeanListAdapter.
 */
package lss.com.xiuzhen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.bean.CheckInfoBean;
import lss.com.xiuzhen.utils.ImageLoader;
import lss.com.xiuzhen.view.RoundImageView;

/**
 * The members who named one herb for a picture, side by side in a HorizontalListView.
 */
public class CheckInfoHorizontalAdapter extends BeanListAdapter<CheckInfoBean.DataBean.CheckDrugBean.ChecksBean> {

    public CheckInfoHorizontalAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent without attaching gives the cell the parent's layout
            // params; a reused cell has its avatar and name overwritten below.
            convertView = inflater.inflate(R.layout.item_check_info_horizontal, parent, false);
        }
        CheckInfoBean.DataBean.CheckDrugBean.ChecksBean member = items.get(position);
        ImageLoader.loadHeadImage(context, member.getImage_head(), (RoundImageView) convertView.findViewById(R.id.riv_head));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(member.getNickName());
        return convertView;
    }
}
