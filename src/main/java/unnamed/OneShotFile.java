/*
 * FileSource that hands out its file once: the first getFile call returns it and sets consumed,
 * and later calls return null while consumed stays true.
 */
package unnamed;

import java.io.File;

public final class OneShotFile extends FileSource {
    public boolean consumed;

    public OneShotFile(File file) {
        super(file);
    }

    @Override
    public File getFile() {
        if (consumed) {
            return null;
        }
        this.consumed = true;
        return this.file;
    }
}
