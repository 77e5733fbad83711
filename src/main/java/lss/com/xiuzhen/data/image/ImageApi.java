/*
 * Declares three image calls (upload, save and drug info query), each reporting its outcome
 * through the given BaseListener.
 */
package lss.com.xiuzhen.data.image;

import java.io.File;
import java.util.Map;

import lss.com.xiuzhen.base.BaseListener;

public interface ImageApi {

    void uploadPicture(String memberId, File picture, BaseListener listener);

    void savePicture(Map params, BaseListener listener);

    void queryDrugInfo(Map params, BaseListener listener);

}
