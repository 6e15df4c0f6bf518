package p4;

import java.io.File;

import t4.k;

public final class a_2 implements b_2 {
    /** Whether the file's last-modified time is appended to its path. */
    public final boolean a;

    public a_2(boolean a) {
        this.a = a;
    }

    @Override
    public final String a(Object data, k options) {
        // Non-File data fails this cast; null passes it but fails at getPath.
        File file = (File) data;
        // For example, "/x" changed at 5 gives "/x:5"; a missing file gives 0.
        return a ? file.getPath() + ":" + file.lastModified() : file.getPath();
    }
}
