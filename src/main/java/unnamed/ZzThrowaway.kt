package unnamed
import androidx.compose.runtime.Composer
class DetailsScreenLambda(vararg a: Any?) : Function3<Any?, Composer, Int, Unit> { override fun invoke(p1: Any?, p2: Composer, p3: Int) {} }
class DownloadListScreenLambda(vararg a: Any?) : Function3<Any?, Composer, Int, Unit> { override fun invoke(p1: Any?, p2: Composer, p3: Int) {} }
