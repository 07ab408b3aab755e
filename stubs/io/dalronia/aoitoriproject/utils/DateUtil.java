// Stand-in for AoitoriProject's date helpers.
package io.dalronia.aoitoriproject.utils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

public class DateUtil {

    /**
     * True once now is past hour:00 of the day after the date.
     */
    public static boolean isAfterNextDayHours(Date date, int hour) {
        LocalDate day = LocalDate.ofInstant(date.toInstant(), ZoneId.systemDefault());
        return LocalDateTime.now().isAfter(day.plusDays(1).atTime(hour, 0));
    }
}
