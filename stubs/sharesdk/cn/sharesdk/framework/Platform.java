/*
 * Stand-in for ShareSDK's Platform, for a sign-in service that cannot be had here: the platform's
 * client counts as installed, and showUser signs in at once, reporting the identity to the
 * listener's onComplete. Once signed in, isAuthValid is true.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    private static final int ACTION_USER_INFOR = 8;
    private final PlatformDb db;
    private PlatformActionListener listener;
    private boolean authorized;

    protected Platform(String name) {
        this.db = new PlatformDb(name);
    }

    /**
     * Whether sign-in may go through the client (single sign-on); the stand-in has only one way.
     */
    public void SSOSetting(boolean disable) {
    }

    public boolean isAuthValid() {
        return authorized;
    }

    public boolean isClientValid() {
        return true;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        authorized = true;
        if (listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, new HashMap<String, Object>());
        }
    }
}
