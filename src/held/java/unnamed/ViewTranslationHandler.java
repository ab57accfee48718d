/*
 * Answers Android's view-translation callbacks for a view that must be a TouchDispatcher. Each
 * callback records SHOW_ORIGINAL or SHOW_TRANSLATED on the view's content-capture session, then
 * walks every occupied slot of the session's entries map and, for entries whose node config holds
 * TRANSLATION_ENABLED, runs a callback stored in that config. Clearing runs CLEAR_CALLBACK
 * whenever the flag is present, hiding runs TOGGLE_CALLBACK(false) only where the flag is true,
 * and showing runs TOGGLE_CALLBACK(true) only where it is false. All three return true; the shared
 * INSTANCE holds no state.
 */
package unnamed;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

public final class ViewTranslationHandler implements ViewTranslationCallback {

  public static final ViewTranslationHandler INSTANCE = new ViewTranslationHandler();

  @Override
  public boolean onClearTranslation(View view) {
    /* update session */
    ContentCaptureSession session = ((TouchDispatcher) view).getContentCaptureManager$ui();
    // getClass on a null session throws NullPointerException before the state is written.
    session.getClass();
    session.translationState = TranslationState.SHOW_ORIGINAL;

    /* synchronize bridges */
    ObjectMap bridges = session.getEntries();
    Object[] slots = bridges.values;
    long[] metadata = bridges.metadata;
    // Metadata holds one byte per slot, eight per long; limit is the last word index scanned, so 3
    // words scan words 0 and 1, and fewer than 2 words skip the scan.
    int limit = metadata.length - 2;
    if (limit >= 0) {
      int cursor = 0;
      for (; ; ) {
        long word = metadata[cursor];
        // each metadata byte below 0x80 marks an occupied slot
        if (((~word << 7) & word & 0x8080808080808080L) != 0x8080808080808080L) {
          // The enclosing test is false only when every byte has its high bit set and its low bit
          // clear, so such words are skipped whole. span is 8 before limit and 7 at limit: with
          // cursor 1 and limit 1, ~0 >>> 31 is 1, giving 8 - 1 = 7.
          int span = 8 - (~(cursor - limit) >>> 31);
          int shift = 0;
          for (; shift < span; shift++) {
            if ((word & 0xFF) < 128) {
              // Slot index is word index times 8 plus byte position, e.g. word 1, byte 3 is slot
              // 11.
              PopupBounds bridge = (PopupBounds) slots[(cursor << 3) + shift];
              PropertyMap properties = bridge.outputSink.node.config;
              // Any non-null value of this key qualifies here, true or false.
              Object showing = properties.get(TranslationKeys.TRANSLATION_ENABLED);
              if (showing == null) {
                showing = null;
              }
              if (showing != null) {
                Object callbackValue = properties.get(CallbackKeys.CLEAR_CALLBACK);
                if (callbackValue == null) {
                  callbackValue = null;
                }
                CallbackHolder holder = (CallbackHolder) callbackValue;
                if (holder != null) {
                  Function0 callback = (Function0) holder.action;
                  if (callback != null) {
                    Boolean result = (Boolean) callback.invoke();
                  }
                }
              }
            }
            // Shifting by 8 brings the next slot's byte into the low bits for the < 128 test.
            word >>= 8;
          }
          // Only the word at limit has span 7, so the walk ends after it; the cursor == limit
          // check below ends it when that word was skipped whole.
          if (span != 8) {
            break;
          }
        }
        if (cursor == limit) {
          break;
        }
        cursor++;
      }
    }
    return true;
  }

  @Override
  public boolean onHideTranslation(View view) {
    /* update session */
    ContentCaptureSession session = ((TouchDispatcher) view).getContentCaptureManager$ui();
    session.getClass();
    session.translationState = TranslationState.SHOW_ORIGINAL;

    /* synchronize bridges */
    ObjectMap bridges = session.getEntries();
    Object[] slots = bridges.values;
    long[] metadata = bridges.metadata;
    int limit = metadata.length - 2;
    if (limit >= 0) {
      int cursor = 0;
      for (; ; ) {
        long word = metadata[cursor];
        // each metadata byte below 0x80 marks an occupied slot
        if (((~word << 7) & word & 0x8080808080808080L) != 0x8080808080808080L) {
          int span = 8 - (~(cursor - limit) >>> 31);
          int shift = 0;
          for (; shift < span; shift++) {
            if ((word & 0xFF) < 128) {
              PopupBounds bridge = (PopupBounds) slots[(cursor << 3) + shift];
              PropertyMap properties = bridge.outputSink.node.config;
              Object showing = properties.get(TranslationKeys.TRANSLATION_ENABLED);
              if (showing == null) {
                showing = null;
              }
              // Same walk as onClearTranslation, but only entries whose flag equals true are
              // switched off with false; a missing key or false is passed over.
              if (Equality.areEqual(showing, true)) {
                Object callbackValue = properties.get(CallbackKeys.TOGGLE_CALLBACK);
                if (callbackValue == null) {
                  callbackValue = null;
                }
                CallbackHolder holder = (CallbackHolder) callbackValue;
                if (holder != null) {
                  Lambda callback = (Lambda) holder.action;
                  if (callback != null) {
                    Boolean result = (Boolean) callback.invoke(false);
                  }
                }
              }
            }
            word >>= 8;
          }
          if (span != 8) {
            break;
          }
        }
        if (cursor == limit) {
          break;
        }
        cursor++;
      }
    }
    return true;
  }

  @Override
  public boolean onShowTranslation(View view) {
    /* update session */
    ContentCaptureSession session = ((TouchDispatcher) view).getContentCaptureManager$ui();
    session.getClass();
    session.translationState = TranslationState.SHOW_TRANSLATED;

    /* synchronize bridges */
    ObjectMap bridges = session.getEntries();
    Object[] slots = bridges.values;
    long[] metadata = bridges.metadata;
    int limit = metadata.length - 2;
    if (limit >= 0) {
      int cursor = 0;
      for (; ; ) {
        long word = metadata[cursor];
        // each metadata byte below 0x80 marks an occupied slot
        if (((~word << 7) & word & 0x8080808080808080L) != 0x8080808080808080L) {
          int span = 8 - (~(cursor - limit) >>> 31);
          int shift = 0;
          for (; shift < span; shift++) {
            if ((word & 0xFF) < 128) {
              PopupBounds bridge = (PopupBounds) slots[(cursor << 3) + shift];
              PropertyMap properties = bridge.outputSink.node.config;
              Object showing = properties.get(TranslationKeys.TRANSLATION_ENABLED);
              if (showing == null) {
                showing = null;
              }
              // Mirror of onHideTranslation: only entries whose flag is false receive true.
              if (Equality.areEqual(showing, false)) {
                Object callbackValue = properties.get(CallbackKeys.TOGGLE_CALLBACK);
                if (callbackValue == null) {
                  callbackValue = null;
                }
                CallbackHolder holder = (CallbackHolder) callbackValue;
                if (holder != null) {
                  Lambda callback = (Lambda) holder.action;
                  if (callback != null) {
                    Boolean result = (Boolean) callback.invoke(true);
                  }
                }
              }
            }
            word >>= 8;
          }
          if (span != 8) {
            break;
          }
        }
        if (cursor == limit) {
          break;
        }
        cursor++;
      }
    }
    return true;
  }
}
