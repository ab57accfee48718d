package unnamed
import androidx.compose.runtime.Composer
class DownloadListScreenLambda(vararg a: Any?) : Function3<Any?, Composer, Int, Unit> { override fun invoke(p1: Any?, p2: Composer, p3: Int) {} }
