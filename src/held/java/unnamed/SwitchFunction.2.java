/*
 * One Invoker1 whose behaviour is picked by a kind byte fixed at construction. Each kind casts the
 * argument to the type it expects, so a mismatched pairing throws ClassCastException. Several
 * kinds behave alike: 3 and 4, 5 and 7, 6 and 8, 17 and 18, 19 and 20. Cases 11 to 16 run a
 * progress query on a DbConnection, and any kind outside 0 to 28 falls to the final call.
 */
package unnamed;

import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

import com.soltetor.local.dao.WatchProgressDao_Impl;

public final class SwitchFunction implements Invoker1 {
  /**
   * Chosen once per instance and read on every invoke.
   */
  public final byte kind;

  public SwitchFunction(byte b) {
    this.kind = b;
  }

  @Override
  public final Object invoke(Object object) {
    switch (this.kind) {
      case 0: {
        return ((Wrapper)object).value;
      }
      case 1: {
        CacheConfig config = (CacheConfig)object;
        // Changes the passed config in place and returns Unit.
        config.enabled = true;
        object = UnitValue.INSTANCE;
        return object;
      }
      case 2: {
        // Combines the Integer with the prefix through BuilderUtils.buildWatchKey.
        return BuilderUtils.buildWatchKey((Integer)object, "watch-loading-episode-");
      }
      case 3: {
        // The argument is ignored; the span is packed from the static EpisodeId.value.
        long l = SpanUtils.pack(EpisodeId.value);
        return new ItemSpan(l);
      }
      case 4: {
        long l = SpanUtils.pack(EpisodeId.value);
        return new ItemSpan(l);
      }
      case 5: {
        FilterItem item = (FilterItem)object;
        String name = item.name;
        // Uses the item's text, with its name as the fallback passed to
        // MediaFilters.textOrDefault.
        return MediaFilters.textOrDefault(item.text, name);
      }
      case 6: {
        return "history";
      }
      case 7: {
        FilterItem item = (FilterItem)object;
        String name = item.name;
        return MediaFilters.textOrDefault(item.text, name);
      }
      case 8: {
        return "history";
      }
      case 9: {
        object = UnitValue.INSTANCE;
        return object;
      }
      case 10: {
        ModuleRegistry registry = (ModuleRegistry)object;
        ReactionIconsKt.registerTypeAdapter(registry, TypeRef.of(PlayerViewModel.class), new AdapterFactory((byte) 1));
        object = UnitValue.INSTANCE;
        return object;
      }
      case 11: {
        object = WatchProgressDao_Impl.findAllLastWatchedProgress((DbConnection)object);
        return object;
      }
      case 12: {
        object = WatchProgressDao_Impl.deleteAllProgress((DbConnection)object);
        return object;
      }
      case 13: {
        object = WatchProgressDao_Impl.deleteAllRemovedProgress((DbConnection)object);
        return object;
      }
      case 14: {
        object = WatchProgressDao_Impl.findAllProgressSummaries((DbConnection)object);
        return object;
      }
      case 15: {
        object = WatchProgressDao_Impl.findAllRemovedProgress((DbConnection)object);
        return object;
      }
      case 16: {
        object = WatchProgressDao_Impl.findAllProgress((DbConnection)object);
        return object;
      }
      case 17: {
        int n = ((Integer)object).intValue();
        // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
        n /= 2;
        object = (Number)Integer.valueOf(n);
        return object;
      }
      case 18: {
        int n = ((Integer)object).intValue();
        n /= 2;
        object = (Number)Integer.valueOf(n);
        return object;
      }
      case 19: {
        object = UnitValue.INSTANCE;
        return object;
      }
      case 20: {
        object = UnitValue.INSTANCE;
        return object;
      }
      case 21: {
        // The float is scaled and boxed again, so 10f gives about 3.2f.
        object = (Float)object * 0.32f;
        return object;
      }
      case 22: {
        object = (LineStyle)object;
        // The 20 dp corner radius is converted by Dimens.dp before it is applied, and the style is
        // made visible.
        float f = Dimens.dp(20.0f);
        ((LineStyle)object).setCornerRadius(f);
        ((LineStyle)object).setVisible(true);
        object = UnitValue.INSTANCE;
        return object;
      }
      case 23: {
        // Returns the cause, which may be null.
        object = ((Throwable)object).getCause();
        return object;
      }
      case 24: {
        object = ((UpdateState)object).value;
        return object;
      }
      case 25: {
        object = ((UpdateState)object).count;
        return object;
      }
      case 26: {
        return (ItemHolder)object;
      }
      case 27: {
        Entry entry = (Entry)object;
        object = entry.getClass().getSimpleName();
        return object;
      }
      case 28: {
        object = WorkProgressDao_Impl.c((DbConnection)object);
        return object;
      }
    }
    // Every case above returns, so only a kind outside 0 to 28 reaches this call.
    Object entry = WorkSpecDao_Impl.c((DbConnection)object);
    return entry;
  }
}
