/*
 * Holds three fixed arrays of attribute resource ids. topBarAttrIds has eleven entries, and
 * switchButtonAttrIds and thirdAttrIds have three each.
 */
package app.evtavia;

/**
 * attr ids
 */
public final class StyleableIds {
    public static final int[] switchButtonAttrIds = {
            0x7f01000b, 0x7f01000c, 0x7f01000d
    };
    public static final int[] topBarAttrIds = {
            0x7f010000, 0x7f010001, 0x7f010002,
            0x7f010003, 0x7f010004, 0x7f010005,
            0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009,
            0x7f01000a
    };
    public static final int[] thirdAttrIds = {
            0x7f01000e, 0x7f01000f, 0x7f010010
    };
}
