/*
 * Fills each row from the base adapter's items with one system message's title, creation time and
 * text, and inflates item_system_message only when no view is given for reuse.
 */
package lss.com.xiuzhen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.bean.SystemMessageBean;

/**
 * The member's system messages (item_system_message): title, time and text.
 */
public class SystemMessageAdapter extends BeanListAdapter<SystemMessageBean.DataBean.ListBean> {

    public SystemMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_system_message, parent, false);
        }
        // A reused view still shows an earlier message, so all three texts are set on every call;
        // the views are looked up each time because no holder is kept.
        SystemMessageBean.DataBean.ListBean message = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(message.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(message.getCreate_time());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(message.getContent());
        return convertView;
    }
}
