// Stand-in for Play in-app update's AppUpdateInfo: availability 1 = UPDATE_NOT_AVAILABLE,
// 2 = UPDATE_AVAILABLE.
package appupdate;

public final class UpdateInfo {
    public final String packageName;
    public final int availableVersionCode;
    public final int availability;

    public UpdateInfo(String packageName, int availableVersionCode, int availability) {
        this.packageName = packageName;
        this.availableVersionCode = availableVersionCode;
        this.availability = availability;
    }
}
