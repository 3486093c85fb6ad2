/*
 * Starts the ad network for the given activity with the ad SDK key from AppConstants.
 */
package adconfig;

import android.app.Activity;

import com.tordarel.bonus.slash.AppConstants;

import adnetwork.AdNetwork;

public class AdSdkInitializer {
    public static void init(Activity activity) {
        AdNetwork.start(activity, AppConstants.AD_SDK_KEY);
    }
}
