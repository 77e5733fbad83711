/*
 * Declares three food calls that each take an untyped parameter map, return nothing, and report
 * every outcome through the given BaseListener.
 */
package lss.com.xiuzhen.api.drug;

import java.util.Map;

import lss.com.xiuzhen.base.BaseListener;

public interface DrugFoodApi {


    /**
     * 得到食方列表
     */
    void getFoodList(Map maps, BaseListener listener);


    /**
     * 得到食方详情
     */
    void getFoodInfo(Map maps, BaseListener listener);

    /**
     * 食方操作
     */
    void operateFood(Map maps, BaseListener listener);


}
