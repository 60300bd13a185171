// Stand-in for Firebase Installations' CrossProcessLock: acquire(context, name) takes an exclusive lock on a
// file of the app's files dir (null if it can't).
package com.google.firebase.installations;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public final class CrossProcessLock {
    public final FileChannel channel;
    public final FileLock lock;

    private CrossProcessLock(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    public static CrossProcessLock acquire(Context context, String name) {
        FileChannel channel = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), name), "rw").getChannel();
            return new CrossProcessLock(channel, channel.lock());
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

    public void releaseAndClose() {
        try {
            lock.release();
            channel.close();
        } catch (IOException ignored) {
        }
    }
}
