// Stand-in for SmallBang (xyz.hanks.library), which is not served: the transparent overlay view the
// "bang" effect is drawn on, laid over the activity's content. The app only attaches it.
package xyz.hanks.library;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SmallBang extends View {

    public SmallBang(Context context) {
        super(context);
    }

    /** Lays a new overlay over the activity's content and returns it. */
    public static SmallBang attach2Window(Activity activity) {
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        SmallBang smallBang = new SmallBang(activity);
        root.addView(smallBang, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return smallBang;
    }
}
