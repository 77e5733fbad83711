/*
 * Holds one no-argument callback; unlike the views here, it extends nothing.
 */
package lss.com.xiuzhen.contract;

public interface SimpleCallback {

    void onCallback();

}
