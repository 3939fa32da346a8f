/*
 * Reports whether an array is non-null and holds no null element; an empty array yields true.
 */
package cc.welbevia.openweb.utils;

public class ObjEnsureUtil {

    public static boolean allNonNull(Object[] objs) {
        if (objs != null) {
            for (Object obj : objs) {
                if (obj == null)
                    return false;
            }
            return true;
        }
        return false;
    }
}
