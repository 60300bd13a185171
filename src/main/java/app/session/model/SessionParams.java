/*
 * Session parameters passed into DataBundleImpl. Both constructors take identity and session
 * arguments, and neither stores any field.
 */
package app.session.model;

public class SessionParams {

    public SessionParams(String authToken, String newSessKey, String deviceId, String userId, boolean deviceAlreadyExisted) {
    }

    public SessionParams(String userId, String newSessKey, String deviceId, String authToken, String email, String phone, boolean alreadyExisted,int maxTo,int max) {
    }
}
