package utils;

/**
 * The game's network check: the SDK's own.
 */
public class NetworkUtils extends com.appsflyer.events.NetworkUtils {
}
