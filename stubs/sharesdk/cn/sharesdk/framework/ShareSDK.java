/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK), a sign-in service that cannot be had
 * here: getPlatform gives the QQ or Wechat platform by its name, the same one each time.
 */
package cn.sharesdk.framework;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    private static final Platform qq = new QQ();
    private static final Platform wechat = new Wechat();

    public static Platform getPlatform(String name) {
        return QQ.NAME.equals(name) ? qq : Wechat.NAME.equals(name) ? wechat : null;
    }
}
