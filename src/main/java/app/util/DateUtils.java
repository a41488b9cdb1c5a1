/*
 * Converts between dates, epoch milliseconds and text. The format methods take any
 * SimpleDateFormat pattern; parsing accepts only the fixed server pattern.
 */
package app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text in the device's time zone. A new formatter is made per call, so any thread may call.
 */
public final class DateUtils {
    // 服务端时间格式
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    public static String formatDate(Date date, String pattern) {
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatMillis(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    /**
     * Milliseconds of a server time such as "2024-03-08 09:30:00"; 0 for null, empty or
     * unparsable text.
     */
    public static long parseDateToMillis(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0L;
        }
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
            // rolls over instead of failing.
            return new SimpleDateFormat(SERVER_PATTERN, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }
}
