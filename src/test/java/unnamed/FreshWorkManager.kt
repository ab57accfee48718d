/*
 * Resets WorkManager's process-wide singleton by reflection and clears its delegate, then
 * initializes again, since initialize fails while an earlier instance is still set.
 */
package unnamed

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl

/** A fresh WorkManager for this test's Application: the one a test before it made in the same sandbox is dropped. */
fun freshWorkManager(context: Context, configuration: Configuration) {
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    WorkManagerImpl.setDelegate(null)
    WorkManager.initialize(context, configuration)
}
