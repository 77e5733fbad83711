/*
 * Declares calls that fetch one drug's details for a member and that submit a drug operation.
 */
package lss.com.xiuzhen.drug;

import java.util.Map;

import lss.com.xiuzhen.base.BaseListener;

public interface DrugOperationService {
    void drugInfo(String drugId, String memberId, BaseListener listener);

    void drugOperate(Map map, BaseListener listener);

}
