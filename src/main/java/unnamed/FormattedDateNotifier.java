/*
 * A no-argument function that formats its date with its formatter and passes both the date and the
 * text to a two-argument callback, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public final class FormattedDateNotifier implements Function0 {
    public final Function2 callback;
    public final LocalDate date;
    public final DateTimeFormatter formatter;

    public FormattedDateNotifier(Function2 callback, LocalDate date, DateTimeFormatter formatter) {
        this.callback = callback;
        this.date = date;
        this.formatter = formatter;
    }

    @Override
    public final Object invoke() {
        DateTimeFormatter formatter = this.formatter;
        LocalDate localDate = this.date;
        String formatted = localDate.format(formatter);
        // Ensures the formatted text is non-null before the callback sees it.
        formatted.getClass();
        this.callback.invoke(localDate, formatted);
        return Unit.INSTANCE;
    }
}
