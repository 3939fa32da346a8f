// Stand-in for Permissive (com.github.jksiezni.permissive), which is not served: told which of the
// requested runtime permissions were refused.
package com.github.jksiezni.permissive;

public interface PermissionsRefusedListener {
    void onPermissionsRefused(String[] permissions);
}
