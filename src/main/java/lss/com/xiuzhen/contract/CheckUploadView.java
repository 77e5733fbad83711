package lss.com.xiuzhen.contract;

import java.util.List;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.CheckUploadListBean;

/**
 * View that shows the check upload entries and learns when a footprint is added.
 */
public interface CheckUploadView extends IBaseView {

    void showCheckUploads(List<CheckUploadListBean.DataBean> beans);

    void onFootprintAdded();

}
