/*
 * Declares drug queries for the drug types, a parameterised drug list and a search, each reported
 * through a BaseListener.
 */
package lss.com.xiuzhen.drug;

import java.util.Map;

import lss.com.xiuzhen.base.BaseListener;

public interface DrugQueryService {
    void drugType(BaseListener listener);

    void drugList(Map map, BaseListener listener);

    public void searchCheck(BaseListener listener);
}
