package android.support.v7.recyclerview;

public final class R {

    public static final class attr {
        public static final int layoutManager = 2130772074;
        public static final int reverseLayout = 2130772076;
        public static final int spanCount = 2130772075;
        public static final int stackFromEnd = 2130772077;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230827;
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131492869;
    }

    public static final class styleable {
        public static final int[] RecyclerView = {android.R.attr.orientation, 2130772074, 2130772075, 2130772076, 2130772077};
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 2;
        public static final int RecyclerView_stackFromEnd = 4;
    }
}
