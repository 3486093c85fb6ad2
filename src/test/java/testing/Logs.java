package testing;

import org.robolectric.shadows.ShadowLog;

/**
 * Counts the log lines that the code and the stand-ins wrote.
 */
public class Logs {
    /**
     * Counts the entries under the tag whose message contains the text, not the number of matches
     * inside each message.
     */
    public static int count(String tag, String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            count += item.msg.contains(text) ? 1 : 0;
        }
        return count;
    }
}
