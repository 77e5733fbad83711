/*
 * Stand-in for the SMS SDK's EventHandler (cn.smssdk): afterEvent gets each finished event (2 code
 * sent, 3 code checked) with its result (-1 complete, 0 failed, data then being a Throwable).
 */
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
