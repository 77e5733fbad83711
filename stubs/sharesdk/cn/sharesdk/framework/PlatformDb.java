/*
 * Stand-in for ShareSDK's PlatformDb: the signed-in identity on a platform. exportData gives it as
 * JSON text with userID (and the same as openid), nickname and icon.
 */
package cn.sharesdk.framework;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformDb {
    private final String platformName;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    public String exportData() {
        try {
            String userId = platformName.toLowerCase() + "-user";
            return new JSONObject()
                    .put("userID", userId)
                    .put("openid", userId)
                    .put("nickname", platformName + " user")
                    .put("icon", "")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
