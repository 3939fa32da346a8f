// Stand-in for Permissive (com.github.jksiezni.permissive), which is not served: told which of the
// requested runtime permissions are granted.
package com.github.jksiezni.permissive;

public interface PermissionsGrantedListener {
    void onPermissionsGranted(String[] permissions);
}
