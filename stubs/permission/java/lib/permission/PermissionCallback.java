// Stand-in for the permission library's PermissionCallback: the outcome of a PermissionRequest.
package lib.permission;

import java.util.List;

public interface PermissionCallback {
    /** granted: the permissions held now; all: every requested permission is held. */
    void onGranted(List<String> granted, boolean all);

    /** denied: the permissions refused; never: at least one was refused for good ("don't ask again"). */
    void onDenied(List<String> denied, boolean never);
}
