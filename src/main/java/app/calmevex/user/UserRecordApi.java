/*
 * Declares one call that fetches either a footprint list or an upload list.
 */
package app.calmevex.user;

import java.util.HashMap;

import lss.com.xiuzhen.base.BaseListener;

public interface UserRecordApi {

    public void fetchFootOrUpload(HashMap map,boolean isFoot,BaseListener listener);
}
