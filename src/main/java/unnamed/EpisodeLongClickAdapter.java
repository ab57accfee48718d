/*
 * Adapts a one-argument String callback to DownloadListScreens.toggleItemSelected, forwarding the
 * two MutableState objects captured at construction with each key. The FunctionReferenceImpl
 * arguments give the reference arity 1, plus the name and JVM signature that Kotlin reports for
 * it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EpisodeLongClickAdapter extends FunctionReferenceImpl implements Function1 {
  public final byte classId;
  public final MutableState episodeState;
  public final MutableState selectedState;

  public EpisodeLongClickAdapter(MutableState mutableState2, MutableState mutableState22, byte b) {
    super(1, ContextKt.class, "handleEpisodeLongClick", "DownloadListScreen_aqv2aB4$handleEpisodeLongClick(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ljava/lang/String;)V", 0);
    this.classId = b;
    // Both branches store the two states the same way, so the tag does not change what is kept.
    switch (b) {
      case 1:
        this.episodeState = mutableState2;
        this.selectedState = mutableState22;
        return;
      default:
        this.episodeState = mutableState2;
        this.selectedState = mutableState22;
        return;
    }
  }

  @Override // Function1
  public final Object invoke(Object obj) {
    // Either tag null-checks the key and then toggles it, so the tag does not change behaviour.
    switch (this.classId) {
      case 0:
        String str = (String) obj;
        str.getClass();
        DownloadListScreens.toggleItemSelected(this.episodeState, this.selectedState, str);
        return Unit.INSTANCE;
      default:
        String str2 = (String) obj;
        str2.getClass();
        DownloadListScreens.toggleItemSelected(this.episodeState, this.selectedState, str2);
        return Unit.INSTANCE;
    }
  }
}
