/*
 * Presenter that loads one page of a member's collected herbs through UserApi and shows them in
 * the CollectedDrugView, turning load-more on only when a full page arrives.
 */
package presenter;

import java.util.HashMap;
import java.util.List;

import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.CollectionDrugBean;
import lss.com.xiuzhen.contract.CollectedDrugView;
import app.calmevex.user.UserApi;
import app.calmevex.user.UserApiImpl;

public class CollectionDrugPresenter extends BasePresenter<CollectedDrugView> {
    CollectedDrugView collectionView;
    UserApi repository;

    public CollectionDrugPresenter(CollectedDrugView view) {
        collectionView = view;
        repository = new UserApiImpl();
    }

    public void loadCollectionDrugs(String memberId, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("page", page);
        repository.listCollectedDrugs(map, new BaseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object obj) {
                // The reply is cast to CollectionDrugBean and handled below.
                handleResult((CollectionDrugBean) obj);
            }

            @Override
            public void onFail(String msg) {
                collectionView.showMessage(msg);
            }

            @Override
            public void onFinish() {
                collectionView.dismissLoading();
            }
        });
    }

    void handleResult(CollectionDrugBean bean) {
        if (bean.getCode() == 200){
            List<CollectionDrugBean.DataBean.ListBean> list = bean.getData().getList();
            // An empty page shows a fixed no-more-data message and leaves both the shown list and
            // the load-more state unchanged.
            if (list.size() == 0){
                collectionView.showMessage("暂无更多数据~");
            } else {
                collectionView.showCollectedDrugs(list);
                // A page of exactly 15 keeps load-more on; a shorter one, such as 7 items, turns
                // it off.
                collectionView.setEnableLoadMore(list.size() == 15);
            }
        } else {
            // A non-200 code shows the server message and changes no list state.
            collectionView.showMessage(bean.getMessage());
        }
    }
}
