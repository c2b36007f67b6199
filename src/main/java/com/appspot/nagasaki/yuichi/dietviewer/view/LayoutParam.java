/*
 * Constant count pairs per orientation: Horizontal holds 5 horizontal and 3 vertical, and Vertical
 * holds 2 horizontal and 6 vertical; only one count in each pair is public.
 */
package com.appspot.nagasaki.yuichi.dietviewer.view;

public class LayoutParam {
    static public class Horizontal {
        public static final int HorizontalCount = 5;
        static final int VerticalCount = 3;
    }

    static public class Vertical {
        public static final int VerticalCount = 6;
        static final int HorizontalCount = 2;
    }
}
