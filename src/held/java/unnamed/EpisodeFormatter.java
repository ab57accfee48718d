/*
 * Turns media and episode data into display text: a title picked from several optional fields,
 * episode labels, time spans, shortened counts and how long ago a timestamp was. episodeTitle
 * builds on titleOf and the shared EPISODE_PATTERN, and toAnimeInfo maps stored offline download
 * metadata into an AnimeInfo model. Every method is static and keeps no state between calls.
 */
package unnamed;

import com.soltetor.model.Episode;
import com.soltetor.model.MediaFormat;

import java.text.DecimalFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Locale;

public abstract class EpisodeFormatter {

    /**
     * The pattern accepts only the word Episode, whitespace and digits, such as "Episode 12";
     * episodeTitle tests it against the trimmed title.
     */
    public static final RegexHolder EPISODE_PATTERN = new RegexHolder("^Episode\\s+\\d+$", 0);

    /**
     * Upper-cases the first character and lower-cases the rest,
     * e.g. capitalizeFirst("new episode") -> "New episode".
     */
    public static String capitalizeFirst(String str) {
        // Null or blank input comes back unchanged; Locale.ROOT keeps the case mapping the same
        // whatever the device locale, so an i never becomes a Turkish dotted capital.
        return (str == null || StringUtils.isBlank(str)) ? str : String.valueOf(str.charAt(0)).toUpperCase(Locale.ROOT).concat(str.substring(1).toLowerCase(Locale.ROOT));
    }

    /**
     * Returns the first non-null of english, romaji, nativeTitle and userPreferred, in that order,
     * or an empty string when all are null or mediaTitle itself is null.
     */
    public static final String titleOf(MediaTitle mediaTitle) {
        if (mediaTitle == null) {
            return "";
        }
        String str = mediaTitle.english;
        if (str == null) {
            str = mediaTitle.romaji;
            if (str == null) {
                str = mediaTitle.nativeTitle;
                if (str == null) {
                    String fallback = mediaTitle.userPreferred;
                    return fallback != null ? fallback : "";
                }
            }
        }
        return str;
    }

    /**
     * episode must be non-null, since its number is read first. For number 3, the title "Episode
     * 5" gets only ": 3" appended, giving "Episode 5: 3", while "Pilot" gives "Pilot: Episode 3";
     * a blank title falls through to the last line.
     */
    public static final String episodeTitle(EpisodeEntry episode) {
        int number = episode.episodeNumber;
        String title = titleOf(episode.title);
        if (EPISODE_PATTERN.matches(StringUtils.trim(title).toString())) {
            StringBuilder sb = new StringBuilder();
            sb.append(title);
            sb.append(": ");
            sb.append(number);
            return sb.toString();
        }
        if (!StringUtils.isBlank(title)) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(title);
            sb2.append(": Episode ");
            sb2.append(number);
            return sb2.toString();
        }
        return "New Episode from " + title;
    }

    /**
     * Whole hours, minutes and seconds are split out and leftover milliseconds dropped; for
     * example 3,725,400 ms is 3725 s, so 1 hour, 2 minutes and 5 seconds.
     */
    public static final String formatDuration(long millis) {
        Locale locale = Locale.US;
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours <= 0) {
            return String.format(locale, "", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
        }
        return String.format(locale, "", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
    }

    /**
     * Null counts as zero. The absolute value picks the bucket, so negative numbers scale like
     * positive ones, and the value is divided by 1e3, 1e6, 1e9 or 1e12 before formatting.
     */
    public static final String formatCount(Number number) {
        if (number == null) {
            return "0";
        }
        double doubleValue = number.doubleValue();
        double abs = Math.abs(doubleValue);
        // "#.#" keeps at most one decimal and drops a trailing zero, with the default locale's
        // separator: 1,250,000 / 1e6 = 1.25 becomes "1.2" under half-even rounding, and 2,000 /
        // 1e3 becomes "2".
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        if (abs < 1000.0d) {
            // Below a thousand the value is cut toward zero, so 999.9 gives "999" and -5.7 gives
            // "-5".
            return String.valueOf((long) doubleValue);
        }
        if (abs < 1000000.0d) {
            String format = decimalFormat.format(doubleValue / 1000.0d);
            return StringFormatter.append(format, "");
        }
        if (abs < 1.0E9d) {
            String format2 = decimalFormat.format(doubleValue / 1000000.0d);
            return StringFormatter.append(format2, "");
        }
        if (abs < 1.0E12d) {
            String format3 = decimalFormat.format(doubleValue / 1.0E9d);
            return StringFormatter.append(format3, "");
        }
        String format4 = decimalFormat.format(doubleValue / 1.0E12d);
        return StringFormatter.append(format4, "");
    }

    /**
     * The metadata must be non-null. Its single title fills three of the four title slots, with
     * the third left null. The cover image fills both image slots, a missing format becomes
     * UNKNOWN, the airing status is always UNKNOWN and both list slots are empty.
     */
    public static final AnimeInfo toAnimeInfo(OfflineDownloadMetadata offlineDownloadMetadata) {
        String str = offlineDownloadMetadata.animeTitle;
        MediaTitle mediaTitle = new MediaTitle(str, str, null, str);
        String str2 = offlineDownloadMetadata.coverImage;
        ImageSet images = new ImageSet(str2, str2);
        MediaFormat mediaFormat = offlineDownloadMetadata.format;
        if (mediaFormat == null) {
            mediaFormat = MediaFormat.UNKNOWN;
        }
        return new AnimeInfo(offlineDownloadMetadata.soltetorId, offlineDownloadMetadata.anilistId, offlineDownloadMetadata.malId, mediaTitle, images, offlineDownloadMetadata.bannerImage, offlineDownloadMetadata.thumbnailImage, null, offlineDownloadMetadata.description, null, mediaFormat, AiringStatus.UNKNOWN, offlineDownloadMetadata.length, null, null, null, null, offlineDownloadMetadata.seasonYear, EmptyList2.INSTANCE, EmptyList2.INSTANCE, null, null, null);
    }

    /**
     * Accepts a full ISO-8601 instant or, failing that, a plain ISO date taken as midnight UTC.
     * Null or empty text, or text that neither parser accepts, yields "Unknown time" through the
     * outer catch.
     */
    public static final String relativeTime(String str) {
        Instant instant;
        if (str == null || str.length() == 0) {
            return "Unknown time";
        }
        try {
            try {
                instant = Instant.parse(str);
            } catch (DateTimeParseException unused) {
                // Fall back to a plain date at midnight UTC.
                instant = LocalDate.parse(str).atStartOfDay(ZoneOffset.UTC).toInstant();
            }
            Instant now = Instant.now();
            // A future timestamp counts as just now, so no span below can turn negative.
            if (instant.isAfter(now)) {
                return "Just now";
            }
            long seconds = ChronoUnit.SECONDS.between(instant, now);
            long minutes = ChronoUnit.MINUTES.between(instant, now);
            long hours = ChronoUnit.HOURS.between(instant, now);
            long days = ChronoUnit.DAYS.between(instant, now);
            long weeks = days / 7;
            // Months and years are counted on calendar dates in the system default zone, because
            // those units vary in length and cannot be measured between bare Instants.
            ZoneId systemDefault = ZoneId.systemDefault();
            ZonedDateTime then = instant.atZone(systemDefault);
            ZonedDateTime current = now.atZone(systemDefault);
            long months = ChronoUnit.MONTHS.between(then, current);
            long years = ChronoUnit.YEARS.between(then, current);
            // The first threshold that holds wins: seconds under 60, minutes under 60, hours under
            // 24, days under 7, weeks while under one calendar month, months under 12, then years.
            // For example 90 minutes fails the minutes test, so with hours = 1 the hours branch is
            // chosen.
            return seconds < 60 ? "Just now" : minutes < 60 ? minutes == 1 ? "1 minute ago" : minutes + " minutes ago" : hours < 24 ? hours == 1 ? "" : hours + " hours ago" : days < 7 ? days == 1 ? "" : days + "" : months < 1 ? weeks == 1 ? "" : weeks + " weeks ago" : months < 12 ? months == 1 ? "1 month ago" : months + " months ago" : years == 1 ? "" : years + " years ago";
        } catch (Exception unused2) {
            return "Unknown time";
        }
    }
}
