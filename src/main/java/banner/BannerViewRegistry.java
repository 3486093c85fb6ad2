/*
 * Keeps one process-wide list of banner views, so they can be detached from their parents one at a
 * time or all together.
 */
package banner;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner views on screen.
 */
public class BannerViewRegistry {
    private static final BannerViewRegistry instance = new BannerViewRegistry();
    private final List<View> views = new ArrayList<>();

    public static BannerViewRegistry getInstance() {
        return instance;
    }

    /**
     * There is no duplicate check, so adding the same view twice keeps two entries.
     */
    public void add(View view) {
        views.add(view);
    }

    /**
     * Takes the view off the screen and out of the registry.
     */
    public void remove(View view) {
        detach(view);
        views.remove(view);
    }

    public void removeAll() {
        for (View view : views) {
            detach(view);
        }
        views.clear();
    }

    /**
     * A view with no parent, or whose parent is not a ViewGroup, is left as it is.
     */
    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
