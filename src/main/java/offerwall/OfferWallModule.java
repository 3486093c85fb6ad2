package offerwall;

import android.app.Activity;

import com.tordarel.bonus.slash.App;
import com.tordarel.bonus.slash.PendingCallback;

import adnetwork.AdNetwork;

/**
 * The offer walls for the game's uid. Opening one marks a pending callback, so the game refreshes
 * its rewards when it comes back.
 */
public class OfferWallModule {
    private final Activity activity;

    public OfferWallModule(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        AdNetwork.initOfferWalls(activity, App.UID);
    }

    public void openFyber() {
        open("fyber");
    }

    public void openIronsource() {
        open("ironsource");
    }

    public void openTapjoy() {
        open("tapjoy");
    }

    private void open(String network) {
        AdNetwork.openOfferWall(activity, network, App.UID);
        // Set after the wall opens, so the next resume refreshes the rewards.
        PendingCallback.setPending(true);
    }
}
