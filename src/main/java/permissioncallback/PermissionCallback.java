package permissioncallback;

import app.model.Item;

public interface PermissionCallback {

    /**
     * The items the user did not grant.
     */
    void onPermissionDenied(Item[] deniedList);

    /**
     * Every requested item is granted.
     */
    void onAllPermissionOk(Item[] allList);

}
