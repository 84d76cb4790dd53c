// Stand-in for the navigation engine's native library ("wecarnavi"): the package files and the
// downloads that write them.
package com.tencent.wecarnavi.enginestub;

import com.tencent.wecar.cross.TMsg;
import com.tencent.wecarnavi.navisdk.utils.common.SDCardUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * data/&lt;id&gt;.dat holds an item's bytes and &lt;id&gt;.ver its version once whole; an update goes
 * to &lt;id&gt;.dat.upd and replaces .dat when whole. Each download runs on its own thread and
 * reports through TMsg.
 */
final class PackageStore {
    static final int MSG_DOWNLOAD_PROGRESS = 8228;
    static final int MSG_DOWNLOAD_FAILED = 8229;
    static final int MSG_DOWNLOAD_SUCCESS = 8230;
    static final int MSG_DOWNLOAD_START = 8231;
    static final int MSG_UPDATE_PROGRESS = 8233;
    static final int MSG_UPDATE_SUCCESS = 8234;

    static final int CHUNK = 8 * 1024;
    static final long CHUNK_DELAY_MS = 20;

    private static final Map<Integer, Transfer> sTransfers = new HashMap<Integer, Transfer>();

    static File dir() {
        File dir = new File(SDCardUtils.getSDcardPath() + "data");
        dir.mkdirs();
        return dir;
    }

    static File dat(int id) {
        return new File(dir(), id + ".dat");
    }

    static File upd(int id) {
        return new File(dir(), id + ".dat.upd");
    }

    static File ver(int id) {
        return new File(dir(), id + ".ver");
    }

    static int installedVersion(int id) {
        try {
            return Integer.parseInt(new String(Files.readAllBytes(ver(id).toPath()), StandardCharsets.UTF_8).trim());
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
    }

    static boolean isWhole(DataTable.Row row) {
        return ver(row.downloadId).exists() && dat(row.downloadId).length() >= row.size;
    }

    static boolean hasUpdate(DataTable.Row row) {
        return isWhole(row) && installedVersion(row.downloadId) < row.version;
    }

    /**
     * 0 none, 6 partial, 2 whole, 8 whole with a partial update.
     */
    static int state(DataTable.Row row) {
        if (isWhole(row)) {
            return upd(row.downloadId).exists() ? 8 : 2;
        }
        return dat(row.downloadId).exists() ? 6 : 0;
    }

    static void post(int what, int id, int value) {
        try {
            Method method = TMsg.class.getDeclaredMethod("postMessage", int.class, int.class, int.class);
            method.setAccessible(true);
            method.invoke(null, what, id, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts or continues the item's download (or its update) from what its file holds.
     */
    static synchronized int start(DataTable.Row row) {
        Transfer running = sTransfers.get(row.downloadId);
        if (running != null && running.isAlive()) {
            return 0;
        }
        Transfer transfer = new Transfer(row, hasUpdate(row));
        sTransfers.put(row.downloadId, transfer);
        transfer.start();
        return 0;
    }

    /**
     * Stops the item's transfer; once this returns it posts nothing more.
     */
    static void stop(int id) {
        Transfer transfer;
        synchronized (PackageStore.class) {
            transfer = sTransfers.remove(id);
        }
        if (transfer != null) {
            transfer.cancel();
        }
    }

    static final class Transfer extends Thread {
        private final DataTable.Row row;
        private final boolean update;
        private boolean cancelled;

        Transfer(DataTable.Row row, boolean update) {
            super("engine-download-" + row.downloadId);
            this.row = row;
            this.update = update;
        }

        synchronized void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            int id = row.downloadId;
            File target = update ? upd(id) : dat(id);
            try {
                synchronized (this) {
                    if (cancelled) {
                        return;
                    }
                    if (!update) {
                        post(MSG_DOWNLOAD_START, id, 0);
                    }
                }
                byte[] chunk = new byte[CHUNK];
                while (true) {
                    synchronized (this) {
                        if (cancelled) {
                            return;
                        }
                        long length = target.length();
                        if (length >= row.size) {
                            break;
                        }
                        int count = (int) Math.min(CHUNK, row.size - length);
                        for (int i = 0; i < count; i++) {
                            chunk[i] = (byte) ((length + i) * 31 + id);
                        }
                        try (FileOutputStream out = new FileOutputStream(target, true)) {
                            out.write(chunk, 0, count);
                        }
                        int permille = (int) ((length + count) * 1000 / row.size);
                        post(update ? MSG_UPDATE_PROGRESS : MSG_DOWNLOAD_PROGRESS, id, permille);
                    }
                    Thread.sleep(CHUNK_DELAY_MS);
                }
                synchronized (this) {
                    if (cancelled) {
                        return;
                    }
                    if (update) {
                        Files.move(target.toPath(), dat(id).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    }
                    Files.write(ver(id).toPath(), String.valueOf(row.version).getBytes(StandardCharsets.UTF_8));
                    post(update ? MSG_UPDATE_SUCCESS : MSG_DOWNLOAD_SUCCESS, id, 1000);
                }
            } catch (IOException e) {
                // a failed write fails the download (or the update); the partial file stays
                synchronized (this) {
                    if (!cancelled) {
                        post(MSG_DOWNLOAD_FAILED, id, 0);
                    }
                }
            } catch (InterruptedException e) {
                // the partial file stays; a later resume continues from it
            } finally {
                synchronized (PackageStore.class) {
                    if (sTransfers.get(id) == this) {
                        sTransfers.remove(id);
                    }
                }
            }
        }
    }
}
