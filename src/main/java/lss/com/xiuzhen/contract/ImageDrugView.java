/*
 * Adds one base-view call that takes image drug info data.
 */
package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.ImageDrugInfoBean;

public interface ImageDrugView extends IBaseView {

    void showImageDrugInfo(ImageDrugInfoBean.DataBean bean);

}
