// Stand-in for Firebase Installations' CrossProcessLock, repackaged by R8 as androidx.appcompat.widget.y_2:
// g(context, name) takes an exclusive lock on a file of the app's files dir (null if it can't), o()
// releases it.
package androidx.appcompat.widget;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public final class y_2 {
    public final FileChannel channel;
    public final FileLock lock;

    private y_2(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    public static y_2 g(Context context, String name) {
        FileChannel channel = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), name), "rw").getChannel();
            return new y_2(channel, channel.lock());
        } catch (IOException | OverlappingFileLockException e) {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    public void o() {
        try {
            lock.release();
            channel.close();
        } catch (IOException ignored) {
        }
    }
}
