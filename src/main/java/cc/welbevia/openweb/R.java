package cc.welbevia.openweb;

public final class R {
    public static final class dimen {
        public static final int dp_progress_height = 2131558665;
    }
    public static final class id {
        public static final int open_progress_bar = 2131886949;
        public static final int open_webview = 2131886948;
    }
    public static final class layout {
        public static final int open_web_layout = 2130968828;
    }
    public static final class styleable {
        public static final int[] OpenWebLayout = {2130772431, 2130772432};
        public static final int OpenWebLayout_progressDrawable = 0;
        public static final int OpenWebLayout_progressHeight = 1;
    }
}
