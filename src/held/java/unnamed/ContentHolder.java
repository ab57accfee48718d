/*
 * Keeps an ordered list of content lambdas. addContent$default appends one, and renderContent
 * later invokes every entry in insertion order, with the same colors value, in one composer pass.
 */
package unnamed;

public final class ContentHolder {
    public final jx6 contentList = new jx6();

    public static void addContent$default(ContentHolder contentHolder, jy2 function2, k61 composableLambda2, tx2 function0, int i) {
        // Mask bit 8 marks the composable-lambda argument as omitted, so null is used in its
        // place. No other mask bit is checked here.
        if ((i & 8) != 0) {
            composableLambda2 = null;
        }
        jx6 contentList = contentHolder.contentList;
        SwitchingComposeLambda switchingComposeLambda = new SwitchingComposeLambda(function2, contentHolder, composableLambda2, function0);
        contentList.add(new k61(-1789283891, true, switchingComposeLambda));
    }

    public final void renderContent(od1 contextMenuColors, lz2 composer, int i) {
        composer.h0(-798501095);
        // Builds the change flags. The colors field is 4 if changed and 2 if not, and this
        // instance's field is 32 or 16. Both are ORed with the caller's flags i.
        int changed = (composer.f(contextMenuColors) ? 4 : 2) | i | (composer.f(this) ? 32 : 16);
        // With i = 0 and both inputs unchanged, changed is 2|16 = 18, so the second argument is
        // false.
        if (composer.W(changed & 1, (changed & 19) != 18)) {
            jx6 contentList = this.contentList;
            int size = contentList.size();
            // Each entry gets only the colors bits of the flags (changed & 14).
            for (int index = 0; index < size; index++) {
                ((ky2) contentList.get(index)).invoke(contextMenuColors, composer, changed & 14);
            }
        } else {
            composer.Z();
        }
        yz5 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            // The recorded lambda is given the caller's original flags i, not the computed changed
            // value.
            endRestartGroup.d = new ContentLambda(this, contextMenuColors, i, (byte) 16);
        }
    }
}
