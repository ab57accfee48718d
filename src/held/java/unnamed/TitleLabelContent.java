/*
 * Composable content with two kinds. Kind 0 shows the request's server name with its first letter
 * capitalized, and any other kind shows the request's audio label; both pass through
 * DownloadLabelRow.
 */
package unnamed;

public final class TitleLabelContent implements Function2 {
    public final byte id;
    public final BulkDownloadRequest request;

    public TitleLabelContent(BulkDownloadRequest request, byte kind) {
        this.id = kind;
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.id;
        Unit unit = Unit.INSTANCE;
        BulkDownloadRequest request = this.request;
        switch (kind) {
            case 0:
                String server = request.server;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The second argument holds the change flags, and shouldExecute receives false
                // only when their low two bits equal 2.
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    String capitalizeFirst = EpisodeFormatter.capitalizeFirst(server);
                    // Falls back to the raw server string when capitalizeFirst returns null.
                    ArrayUtils.DownloadLabelRow(capitalizeFirst != null ? capitalizeFirst : server, composer, 0);
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.skipToGroupEnd();
                } else {
                    ArrayUtils.DownloadLabelRow(request.audio.label, composer2, 0);
                }
                return unit;
        }
    }
}
