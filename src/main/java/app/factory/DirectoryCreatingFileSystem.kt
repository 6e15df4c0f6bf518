/*
 * Wraps another okio file system so that opening a file for writing first creates any missing
 * parent directories.
 */
package app.factory

import okio.Path
import okio.Sink
import okio.FileSystem
import okio.ForwardingFileSystem

// Creates missing parent directories before opening a sink.
class DirectoryCreatingFileSystem(delegateFileSystem: FileSystem): ForwardingFileSystem(delegateFileSystem) {
    override fun sink(file: Path, mustCreate: Boolean): Sink {
        val parent = file.parent
        // A root path has no parent, so nothing is created.
        if (parent != null) {
            createDirectories(parent)
        }
        return super.sink(file, mustCreate)
    }
}
