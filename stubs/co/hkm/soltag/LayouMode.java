// Stand-in for the tag layout library (co.hkm.soltag), which is not served: how tags are selected.
package co.hkm.soltag;

public enum LayouMode {
    /** Tags are not selected. */
    DEFAULT,
    /** At most one tag is selected. */
    SINGLE_CHOICE,
    /** Any number of tags are selected. */
    MULTIPLE_CHOICE
}
