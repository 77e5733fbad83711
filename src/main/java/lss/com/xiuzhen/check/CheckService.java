/*
 * Declares check calls for a paged list, for one record's details and for adding a record, each
 * reported through a BaseListener.
 */
package lss.com.xiuzhen.check;

import java.util.Map;

import lss.com.xiuzhen.base.BaseListener;

public interface CheckService {
    void checkList(int page, BaseListener listener);

    void checkInfo(Map map, BaseListener listener);

    void addCheck(Map map, BaseListener listener);
}
