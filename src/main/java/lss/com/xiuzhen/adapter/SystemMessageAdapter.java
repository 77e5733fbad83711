package lss.com.xiuzhen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.bean.SystemMessageBean;

/**
 * The member's system messages (item_system_message): title, time and text. It shows the list it
 * was given, which SystemMsgFragment fills.
 */
public class SystemMessageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<SystemMessageBean.DataBean.ListBean> items;

    public SystemMessageAdapter(Context context, List<SystemMessageBean.DataBean.ListBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_system_message, parent, false);
        }
        SystemMessageBean.DataBean.ListBean message = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(message.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(message.getCreate_time());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(message.getContent());
        return convertView;
    }
}
