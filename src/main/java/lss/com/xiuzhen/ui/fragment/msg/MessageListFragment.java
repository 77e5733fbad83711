/*
 * The paged list that both MessageActivity tabs show (fragment_message_list), loaded through
 * MemberPresenter for the logged-in member. A refresh empties the list and asks for page 1, each
 * load-more asks for the next page, and each page that comes back is appended through showItems.
 * The subclass names its adapter and its presenter call. Both tabs sit in one activity, where
 * BaseFragment finds the first tab's refresh_layout, so each finishes its own here.
 */
package lss.com.xiuzhen.ui.fragment.msg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.BeanListAdapter;
import lss.com.xiuzhen.base.BaseFragment;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.member.MemberPresenter;
import lss.com.xiuzhen.utils.PrefUtils;

public abstract class MessageListFragment<T> extends BaseFragment {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.lv_list)
    ListView lv_list;
    private Unbinder unbinder;
    private BeanListAdapter<T> adapter;
    /**
     * The one list the adapter shows.
     */
    private List<T> items;
    private int page = 1;

    protected abstract BeanListAdapter<T> createAdapter();

    /**
     * Asks the presenter for one page of this tab's messages.
     */
    protected abstract void load(String memberId, int page);

    @Override
    protected BasePresenter createPresenter() {
        return new MemberPresenter();
    }

    @Override
    protected void init() {
        items = new ArrayList<>();
        adapter = createAdapter();
        lv_list.setAdapter(adapter);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                items.clear();
                adapter.setItems(items);
                page = 1;
                load(PrefUtils.getString(getContext(), "memberId"), page);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                load(PrefUtils.getString(getContext(), "memberId"), page);
            }
        });
        refresh_layout.autoRefresh();
    }

    protected void showItems(List<T> beans) {
        items.addAll(beans);
        adapter.setItems(items);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        refresh_layout.setEnableLoadMore(enable);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }
}
