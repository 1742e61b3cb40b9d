/*
 * Builds one shared list of six date strings in day-month-year form: the current date, then each
 * following day. Callers reach it through getInstance().getDates(). The instance is cached in a
 * static field, so the list is fixed at the moment of first use and is never refreshed afterwards.
 */
package app.data.parser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateProvider {

    public final List<String> dates;
    /**
     * Stays null until the first getInstance call creates the instance.
     */
    public static DateProvider sharedInstance;

    public DateProvider() {
        dates = new ArrayList<>();
        final Date date = new Date();
        final Calendar calendar = Calendar.getInstance();
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        calendar.setTime(date);
        dates.add(dateFormat.format(date));

        // Today and the next five days
        for (int index = 0; index < 5; index++) {
            // Calendar.add carries over month and year ends, so a date of 31-12 is followed by
            // 01-01 of the next year.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            dates.add(dateFormat.format(calendar.getTime()));
        }
    }

    public static DateProvider getInstance() {
        if (sharedInstance == null)
            sharedInstance = new DateProvider();

        return sharedInstance;
    }

    public List<String> getDates() {
        // Returns the same mutable list on every call, so a change made by one caller is seen by
        // all the others.
        return dates;
    }
}
