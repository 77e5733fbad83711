/*
 * Backs an editable list of article body entries, each with an optional image and a text field,
 * for a list host. The caller supplies the list through setItems and reads it back with getItems.
 * Because the adapter keeps that same list and its text watchers write each edit into the row's
 * bean, getItems returns the entries with the user's typing applied. Add and delete taps are only
 * forwarded to the OnActionListener; the rows change only after the list is changed and setItems
 * is called again.
 */
package lss.com.xiuzhen.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.bean.AddArticleBodyBean;
import lss.com.xiuzhen.utils.ImageLoader;

public class AddArticleAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held as given, with no copy, so edits made through the rows are visible to whoever passed
     * the list in.
     */
    List<AddArticleBodyBean> items;

    public void setItems(List<AddArticleBodyBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<AddArticleBodyBean> getItems() {
        return items;
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    OnActionListener listener;

    public AddArticleAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so a host that respects getCount never reaches items.get
        // with a null list.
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

    /**
     * convertView is never reused, so every call inflates a new row. This also means no
     * TextWatcher from an earlier bind stays on a recycled EditText.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        AddArticleBodyBean bean = items.get(position);
        View view = inflater.inflate(R.layout.item_add_article,null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        holder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onAddClick();
            }
        });
        // A row with no image path shows an empty image (resource 0 clears it) and hides the
        // delete button, so only rows that hold a picture offer deletion.
        if (!TextUtils.isEmpty(bean.getPath())) {
            ImageLoader.load(context, bean.getPath(), holder.iv_image);
            holder.iv_delete.setVisibility(View.VISIBLE);
        } else {
            holder.iv_image.setImageResource(0);
            holder.iv_delete.setVisibility(View.GONE);
        }

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the index is passed and removing the entry is left to the listener; rows
                // keep their old indexes until setItems or notifyDataSetChanged rebinds them.
                if (listener != null) listener.onDeleteClick(position);
            }
        });

        if (!TextUtils.isEmpty(bean.getContent())) {
            holder.et_content.setText(bean.getContent());
        }
        // The watcher is attached after the saved content is set, so that initial text does not
        // fire it and tv_num stays as laid out until the first edit. From then on each change is
        // stored in bean and counted; for example, 37 characters shows 37/100.
        holder.et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                bean.setContent(editable.toString());
                holder.tv_num.setText(editable.length() + "/100");
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.iv_add)
        ImageView iv_add;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.et_content)
        EditText et_content;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnActionListener{
        void onDeleteClick(int position);
        void onAddClick();
    }
}
