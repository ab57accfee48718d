/*
 * Wraps a payload and a kind byte, and on call runs the work that kind selects: 0 hands out the
 * next job scheduler ID kept in a WorkDatabase preference, 1 returns the payload itself, and any
 * other kind delegates to TextureBufferImpl.a.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

import androidx.work.impl.WorkDatabase;

import com.discord.org.webrtc.TextureBufferImpl;

import java.util.concurrent.Callable;

public final class DeferredCallable implements Callable {
    public final byte kind;
    public final Object payload;

    public DeferredCallable(Object obj, byte b) {
        this.kind = b;
        this.payload = obj;
    }

    @Override
    public final Object call() {
        byte b = this.kind;
        Object obj = this.payload;
        switch (b) {
            case 0: {
                TaggedHolder3 holder = (TaggedHolder3) obj;
                WorkDatabase workDatabase = (WorkDatabase) holder.value;
                // Reads the stored value, returns it and stores its successor, wrapping to 0 after
                // Integer.MAX_VALUE. Example: a stored 5 returns 5 and stores 6, and no stored
                // value returns 0 and stores 1.
                Long storedId = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
                int value;
                if (storedId != null) {
                    value = storedId.intValue();
                } else {
                    value = 0;
                }
                int i = value == Integer.MAX_VALUE ? 0 : value + 1;
                PreferenceEntry entry = new PreferenceEntry("next_job_scheduler_id", (long) i);
                workDatabase.preferenceDao().insertPreference(entry);
                // A stored value whose intValue is negative is overwritten with 1 and 0 is
                // returned, so callers only ever get a non-negative ID.
                if (value >= 0 && value <= 2147483647) {
                    return Integer.valueOf(value);
                } else {
                    PreferenceEntry resetEntry = new PreferenceEntry("next_job_scheduler_id", 1L);
                    workDatabase.preferenceDao().insertPreference(resetEntry);
                    return 0;
                }
            }
            case 1:
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
                return assetFileDescriptor;
            default:
                TextureBufferImpl textureBufferImpl = (TextureBufferImpl) obj;
                return TextureBufferImpl.a(textureBufferImpl);
        }
    }
}
