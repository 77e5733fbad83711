/*
 * Declares the single asynchronous call that requests the top-user ranking list.
 */
package app.calmevex.ranking;

import lss.com.xiuzhen.base.BaseListener;

public interface TopUserApi {

    void fetchTopUsers(BaseListener baseListener);

}
