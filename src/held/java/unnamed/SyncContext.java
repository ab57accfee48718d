/*
 * Holds what a sync needs: the source, client, remote API and an ItemCache, plus two state
 * streams. The constructor converts the source's loading flow, and its error flow after FlowMapper
 * kind 27, into StateStreams through Collect.stateIn with the default dispatchers. parseDate is a
 * standalone helper that turns text into a SyncDate.
 */
package unnamed;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Locale;

public final class SyncContext implements SyncSender {

  public final AnimeRemoteApi dispatcher;
  public final SyncSource source;
  public final ItemCache cache;
  public long lastUpdated;
  public final MediaSyncClient scope;
  public final StateStream loadingState;
  public final StateStream errorState;

  public SyncContext(SyncSource source, MediaSyncClient scope, AnimeRemoteApi dispatcher) {
    this.source = source;
    this.scope = scope;
    this.dispatcher = dispatcher;
    IoDispatcher injection = AppDispatchers.IO;
    DefaultDispatchers dispatchers = DefaultDispatchers.DEFAULT;
    StateStream flow =
        Collect.stateIn(
            this.source.loadingFlow,
            dispatchers);
    this.loadingState = flow;
    flow =
        Collect.stateIn(
            new FlowMapper(this.source.errorFlow, (byte) 27),
            dispatchers);
    this.errorState = flow;
    this.cache = new ItemCache();
  }

  /**
   * Returns null for null or blank text. Otherwise it tries each format in turn and returns year,
   * month and day from the first that parses; it returns null if none match.
   */
  public static SyncDate parseDate(String str) {
    if (str == null) {
      return null;
    }
    if (TextChecks.isBlank(str)) {
      return null;
    }
    // ISO local dates take a four-digit year with two-digit month and day. The second pattern
    // takes an English short month name, the day and a four-digit year, fixed to ENGLISH whatever
    // the device locale.
    List<DateTimeFormatter> formatters = (List<DateTimeFormatter>) CollectionUtils.listOfNonEmpty(new DateTimeFormatter[] {
        DateTimeFormatter.ISO_LOCAL_DATE, DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH)});
    for (DateTimeFormatter formatter : formatters) {
      try {
        LocalDate localDate = LocalDate.parse(str, formatter);
        return new SyncDate(Integer.valueOf(localDate.getYear()),
            Integer.valueOf(localDate.getMonthValue()), Integer.valueOf(localDate.getDayOfMonth()));
      } catch (DateTimeParseException e) {
        // Try the next format.
      }
    }
    return null;
  }
}
