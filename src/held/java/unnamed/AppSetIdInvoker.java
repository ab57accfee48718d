/*
 * Adapts a one-argument suspend call to the app-set-ID data source's static callback b, passing
 * the held data source and the received AppSetIdInfo.
 */
package unnamed;

import com.google.android.gms.appset.AppSetIdInfo;
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource;

public final class AppSetIdInvoker implements SuspendFunction1 {
    public final AndroidAppSetIdDataSource dataSource;

    public AppSetIdInvoker(AndroidAppSetIdDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final Object invoke(Object obj) {
        return AndroidAppSetIdDataSource.b(dataSource, (AppSetIdInfo) obj);
    }
}
