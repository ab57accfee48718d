/*
 * When onSuccess receives true, copies the stored UploadResponse into a builder and sets its file
 * id, name and, if known, length from the owning u89. It then wraps the built response in an a40
 * event whose priority depends on the owner's kind byte, logs the event, and sends it through the
 * owner's Bridge when one is set. onSuccess casts owner to u89 and payload to UploadResponse, the
 * types the first constructor takes.
 */
package unnamed;

import java.util.UUID;

/// Success listener that builds an [a40] analytics event and sends it when the result is true.
public final class AnalyticsUploadListener implements SuccessListener {
    public final Object owner;
    public final Object payload;
    /**
     * Narrowed to short here; onSuccess subtracts one to get the event code, so subtitleIndex 3
     * gives event code 2.
     */
    public final short requestCode;

    public AnalyticsUploadListener(u89 manager,
                                   UploadResponse response, int subtitleIndex) {
        this.owner = manager;
        this.payload = response;
        this.requestCode = (short) subtitleIndex;
    }

    public AnalyticsUploadListener(
            UUID tag,
            int controlFlags,
            byte[] commandParams,
            UUID[] params) {
        this.owner = tag;
        this.requestCode = (short) controlFlags;
        this.payload = commandParams;
    }

    @Override
    public final void onSuccess(Object isSuccess) {
        u89 owner = (u89) this.owner;
        UploadResponse response = (UploadResponse) this.payload;

        // A false result builds and sends nothing.
        if ((Boolean) isSuccess) {
            qm9 mutableUploadResponse = UploadResponse.newBuilder(response);
            String fileId = owner.d;
            mutableUploadResponse.a();
            ((UploadResponse) mutableUploadResponse.C).setFileId(fileId);
            // The name is set to the same string as the file id.
            String name = fileId;
            mutableUploadResponse.a();
            ((UploadResponse) mutableUploadResponse.C).setName(name);
            Long length = owner.e;
            if (length != null) {
                // Narrowed to int, so lengths beyond the int range wrap.
                int fileLength = (int) length.longValue();
                mutableUploadResponse.a();
                ((UploadResponse) mutableUploadResponse.C).setLength(fileLength);
            }
            UploadResponse builtResponse = (UploadResponse) mutableUploadResponse.b();
            byte kind = owner.i;
            int kindIndex = kind - 1;
            // Kind 0 is rejected, because throwing null raises a NullPointerException.
            if (kind == 0) {
                throw null;
            }
            int eventCode = this.requestCode - 1;
            zq5 lowPriority = zq5.VERY_LOW;

            a40 event;
            // Kind 2 (kindIndex 1) gets DEFAULT priority and every other non-zero kind gets
            // VERY_LOW, so kind 1 and kind 3 both give VERY_LOW.
            if (kindIndex != 0) {
                if (kindIndex != 1) {
                    event = new a40(eventCode, builtResponse, lowPriority, null);
                } else {
                    event = new a40(eventCode, builtResponse, zq5.DEFAULT, null);
                }
            } else {
                event = new a40(eventCode, builtResponse, lowPriority, null);
            }

            u89.j.b("analytics event: %s", event);
            Bridge syncToken = owner.g;
            // Without a bridge the event is only logged.
            if (syncToken != null) {
                syncToken.send(event);
            }
        }
    }
}
