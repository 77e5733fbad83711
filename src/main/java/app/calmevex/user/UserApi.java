/*
 * Declares the asynchronous user-account calls: message and comment lists, collected items, the
 * user's own articles, footprint and upload lists, member operations, profile reads and changes,
 * and upload checks. Every method returns void, so results reach the caller only through the
 * BaseListener. Parameter order is not uniform: the first three methods take the listener first,
 * and the rest take the map first.
 */
package app.calmevex.user;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lss.com.xiuzhen.base.BaseListener;

public interface UserApi {

    public void listMessages(BaseListener listener,HashMap map);

    public void listComments(BaseListener listener,HashMap map);

    public void listCollectedPapers(BaseListener listener,HashMap map);

    public void listCollectedDrugFood(HashMap map, BaseListener listener);

    public void listCollectedDrugs(HashMap map, BaseListener listener);

    public void listCollectedArticles(HashMap map, BaseListener listener);

    public void listMyArticles(HashMap map, BaseListener listener);

    public void operateMemberWithFiles(HashMap map, List<File> files, BaseListener listener);

    public void operateMember(HashMap map, BaseListener listener);

    public void getUserInfo(HashMap map, BaseListener listener);

    public void listMemberFoot(HashMap map, BaseListener listener);

    public void listMemberUploads(HashMap map, BaseListener listener);

    public void changeUserInfo(HashMap map, List<File> files, BaseListener listener);

    public void uploadInfo(HashMap map,BaseListener listener);

    public void checkUpload(Map map,BaseListener listener);
}
