/*
 * Adapts a composable call to a two-argument function: the Composer arrives as the first argument,
 * and the second is only null-checked. The kind byte is set by which constructor is used. It
 * selects between MainNavigationHost.MainNavigationContent and ImageBox.content, and both get the
 * same title, flag and two callbacks.
 */
package unnamed;

public final class ActionInvoker3 implements Function2 {
    public final byte kind;
    public final Function0 first;
    public final boolean flag;
    public final Function0 second;
    public final String title;

    public ActionInvoker3(String str, Function0 function0, boolean z, Function0 function02, int i) {
        this.kind = 0;
        this.title = str;
        this.first = function0;
        this.flag = z;
        this.second = function02;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The same changed-flags value, built from 1, is passed to whichever composable the kind
        // selects.
        int changedFlags = SqlExec.changedFlags(1);
        switch (this.kind) {
            case 0:
                MainNavigationHost.MainNavigationContent(changedFlags, this.first, this.second, composer, this.title, this.flag);
                break;
            default:
                ImageBox.content(changedFlags, this.first, this.second, composer, this.title, this.flag);
                break;
        }
        return Unit.INSTANCE;
    }

    public ActionInvoker3(String str, boolean z, Function0 function0, Function0 function02, int i) {
        // This constructor takes the flag before the callbacks, and that parameter order alone
        // gives kind 1, which routes invoke to ImageBox.content.
        this.kind = 1;
        this.title = str;
        this.flag = z;
        this.first = function0;
        this.second = function02;
    }
}
