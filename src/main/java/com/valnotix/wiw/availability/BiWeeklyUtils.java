/*
 * Converts between the app's availability model and iCalendar RRULE text using the biweekly
 * library. A frequency, a list of days, an optional end date and exclusion dates become a rule
 * string, with biweekly written as weekly with interval 2. Rule strings are parsed back into a
 * Recurrence, from which frequency and weekdays are read. Exclusions are kept as an extra EXDATE
 * part inside the rule string, which addExDateToRRule extends. Selector positions 0, 1 and 2 map
 * to daily, weekly and biweekly.
 */
package com.valnotix.wiw.availability;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import biweekly.ICalVersion;
import biweekly.io.ParseContext;
import biweekly.io.TimezoneInfo;
import biweekly.io.WriteContext;
import biweekly.io.scribe.property.ICalPropertyScribe;
import biweekly.io.scribe.property.RecurrenceRuleScribe;
import biweekly.parameter.ICalParameters;
import biweekly.property.RecurrenceRule;
import biweekly.util.ByDay;
import biweekly.util.DayOfWeek;
import biweekly.util.Frequency;
import biweekly.util.Recurrence;

import com.cynovio.core.model.availability.AvailabilityEventFrequency;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class BiWeeklyUtils {

    public static final DateTimeFormatter RRULE_DATE_FORMATTER = DateTimeFormat.forPattern("yyyyMMdd'T'HHmmss'Z'");
    /**
     * EXDATE is stored as an extension part of the rule string, so rule text from this class can
     * contain an EXDATE part.
     */
    public static final String EXDATE_KEY = "EXDATE";

    /**
     * A day with no entry in the map is added as null.
     */
    private static List<DayOfWeek> toBiWeeklyDays(List<com.cynovio.core.model.DayOfWeek> core) {
        List<DayOfWeek> bi = new ArrayList<>();

        Map<com.cynovio.core.model.DayOfWeek, DayOfWeek> map = new ArrayMap<>();

        map.put(com.cynovio.core.model.DayOfWeek.SUNDAY, DayOfWeek.SUNDAY);
        map.put(com.cynovio.core.model.DayOfWeek.MONDAY, DayOfWeek.MONDAY);
        map.put(com.cynovio.core.model.DayOfWeek.TUESDAY, DayOfWeek.TUESDAY);
        map.put(com.cynovio.core.model.DayOfWeek.WEDNESDAY, DayOfWeek.WEDNESDAY);
        map.put(com.cynovio.core.model.DayOfWeek.THURSDAY, DayOfWeek.THURSDAY);
        map.put(com.cynovio.core.model.DayOfWeek.FRIDAY, DayOfWeek.FRIDAY);
        map.put(com.cynovio.core.model.DayOfWeek.SATURDAY, DayOfWeek.SATURDAY);

        for (com.cynovio.core.model.DayOfWeek day : core) {

            DayOfWeek day1 = map.get(day);
            bi.add(day1);
        }

        return bi;
    }

    public static Map<DayOfWeek, com.cynovio.core.model.DayOfWeek> getBiWeeklyToCoreWeekMap() {
        Map<DayOfWeek, com.cynovio.core.model.DayOfWeek> map = new ArrayMap<>();

        map.put(DayOfWeek.SUNDAY, com.cynovio.core.model.DayOfWeek.SUNDAY);
        map.put(DayOfWeek.MONDAY, com.cynovio.core.model.DayOfWeek.MONDAY);
        map.put(DayOfWeek.TUESDAY, com.cynovio.core.model.DayOfWeek.TUESDAY);
        map.put(DayOfWeek.WEDNESDAY, com.cynovio.core.model.DayOfWeek.WEDNESDAY);
        map.put(DayOfWeek.THURSDAY, com.cynovio.core.model.DayOfWeek.THURSDAY);
        map.put(DayOfWeek.FRIDAY, com.cynovio.core.model.DayOfWeek.FRIDAY);
        map.put(DayOfWeek.SATURDAY, com.cynovio.core.model.DayOfWeek.SATURDAY);

        return map;
    }

    /**
     * Keys 1 to 7 follow Joda's day-of-week numbering, Monday = 1 through Sunday = 7; any other
     * value returns null.
     */
    public static com.cynovio.core.model.DayOfWeek getJodaTimeDayToDayOfWeek(int day) {
        Map<Integer, com.cynovio.core.model.DayOfWeek> map = new ArrayMap<>();

        map.put(7, com.cynovio.core.model.DayOfWeek.SUNDAY);
        map.put(1, com.cynovio.core.model.DayOfWeek.MONDAY);
        map.put(2, com.cynovio.core.model.DayOfWeek.TUESDAY);
        map.put(3, com.cynovio.core.model.DayOfWeek.WEDNESDAY);
        map.put(4, com.cynovio.core.model.DayOfWeek.THURSDAY);
        map.put(5, com.cynovio.core.model.DayOfWeek.FRIDAY);
        map.put(6, com.cynovio.core.model.DayOfWeek.SATURDAY);

        return map.get(day);
    }

    /**
     * Duplicate days collapse in the set, and the result follows set iteration order, not the
     * order in the rule.
     */
    public static List<com.cynovio.core.model.DayOfWeek> getRecurrenceDays(String rRule) {
        Recurrence recurrence = BiWeeklyUtils.fromRRuleString(rRule);
        Set<DayOfWeek> daySet = getBiWeeklyRecurrenceDayOfWeeks(recurrence);

        Map<DayOfWeek, com.cynovio.core.model.DayOfWeek> calDayWorkDayMap = BiWeeklyUtils.getBiWeeklyToCoreWeekMap();

        List<com.cynovio.core.model.DayOfWeek> days = new ArrayList<>();

        for (DayOfWeek day : daySet) {
            com.cynovio.core.model.DayOfWeek convertedDay = calDayWorkDayMap.get(day);
            days.add(convertedDay);
        }

        return days;
    }

    /**
     * Only the weekday of each BYDAY entry is kept; any numeric prefix is dropped.
     */
    public static Set<DayOfWeek> getBiWeeklyRecurrenceDayOfWeeks(Recurrence recurrence) {
        Set<DayOfWeek> daysToAdd = new ArraySet<>();

        List<ByDay> byDays = recurrence.getByDay();
        for (ByDay byDay : byDays) {
            daysToAdd.add(byDay.getDay());
        }
        return daysToAdd;
    }

    /**
     * Inverse of toFrequencySelectorPosition; position 1 and any out-of-range position give
     * WEEKLY.
     */
    public static AvailabilityEventFrequency fromFreqSelectorPosition(int position) {
        switch (position) {
            case 0:
                return AvailabilityEventFrequency.DAILY;
            case 1:
                return AvailabilityEventFrequency.WEEKLY;
            case 2:
                return AvailabilityEventFrequency.BIWEEKLY;
            default:
                return AvailabilityEventFrequency.WEEKLY;
        }
    }

    public static Recurrence fromRRuleString(String recurrenceRule) {
        ICalPropertyScribe<RecurrenceRule> scribe = new RecurrenceRuleScribe();
        ParseContext parseContext = new ParseContext();
        parseContext.setVersion(ICalVersion.V2_0);
        RecurrenceRule property = scribe.parseText(recurrenceRule, null, new ICalParameters(), parseContext);
        return property.getValue();
    }

    public static String toRRuleString(AvailabilityEventFrequency freq, List<com.cynovio.core.model.DayOfWeek> days, DateTime endDate, List<String> exDates) {

        Recurrence.Builder recurrenceBuilder;
        // default sits beside DAILY, so any unlisted value builds a daily rule; a null freq throws
        // NullPointerException at the switch.
        switch (freq) {
            default:
            case DAILY:
                recurrenceBuilder = new Recurrence.Builder(Frequency.DAILY);
                break;
            case WEEKLY:
                recurrenceBuilder = new Recurrence.Builder(Frequency.WEEKLY);
                break;
            case BIWEEKLY:
                recurrenceBuilder = new Recurrence.Builder(Frequency.WEEKLY).interval(2);
                break;
        }

        // BYDAY is set for every frequency, including daily.
        recurrenceBuilder.byDay(toBiWeeklyDays(days));

        if (endDate != null) {
            recurrenceBuilder.until(endDate.toDate());
        }

        if (exDates != null) {
            for (String exDate : exDates) {
                // Each exclusion string is added as its own value under the EXDATE extension key.
                recurrenceBuilder.xrule(EXDATE_KEY, exDate);
            }
        }

        Recurrence recurrence = recurrenceBuilder.build();
        return buildRRuleString(recurrence);
    }

    public static String toRRuleString(Recurrence recurrence) {
        return buildRRuleString(recurrence);
    }

    private static String buildRRuleString(Recurrence recurrence) {
        RecurrenceRule recurrenceRule = new RecurrenceRule(recurrence);
        RecurrenceRuleScribe scribe = new RecurrenceRuleScribe();
        WriteContext writeContext = new WriteContext(ICalVersion.V2_0, new TimezoneInfo(), null);

        return scribe.writeText(recurrenceRule, writeContext);
    }

    public static AvailabilityEventFrequency getFrequency(Recurrence recurrence) {

        Integer interval = recurrence.getInterval();

        // Interval 2 is checked before frequency, so a daily rule with interval 2 also reads as
        // BIWEEKLY. Other intervals are ignored: weekly with interval 3 reads as WEEKLY.
        if (interval != null && interval == 2) {
            return AvailabilityEventFrequency.BIWEEKLY;
        }

        if (recurrence.getFrequency().equals(Frequency.WEEKLY)) {
            return AvailabilityEventFrequency.WEEKLY;
        } else if (recurrence.getFrequency().equals(Frequency.DAILY)) {
            return AvailabilityEventFrequency.DAILY;
        }

        // Frequencies other than daily and weekly fall back to WEEKLY.
        return AvailabilityEventFrequency.WEEKLY;
    }

    public static int toFrequencySelectorPosition(AvailabilityEventFrequency frequency) {
        if (frequency.equals(AvailabilityEventFrequency.DAILY)) {
            return 0;
        }

        if (frequency.equals(AvailabilityEventFrequency.BIWEEKLY)) {
            return 2;
        }

        return 1;
    }

    public static String addExDateToRRule(String rrule, DateTime date) {

        // If an EXDATE part exists, the date is appended to it after a comma:
        // "FREQ=WEEKLY;EXDATE=A" becomes "FREQ=WEEKLY;EXDATE=A,<date>". Otherwise ";EXDATE=<date>"
        // is appended to the end.
        if (rrule.contains(BiWeeklyUtils.EXDATE_KEY)) {
            StringBuilder sb = new StringBuilder();
            String[] split = rrule.split(";");
            for (String part : split) {
                if (part.contains(BiWeeklyUtils.EXDATE_KEY)) {
                    part += "," + BiWeeklyUtils.RRULE_DATE_FORMATTER.print(date);
                }
                sb.append(part).append(";");
            }
            // Removes the separator added after the last part; a trailing ';' in the input is also
            // dropped, because split discards trailing empty strings.
            sb.deleteCharAt(sb.length() - 1);
            rrule = sb.toString();
        } else {
            rrule += ";" + EXDATE_KEY + "=" + RRULE_DATE_FORMATTER.print(date);
        }
        return rrule;
    }
}
