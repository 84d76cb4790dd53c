// Stand-in for the navigation engine's native library ("wecarnavi"): a Robolectric shadow of the
// offline-data natives, over the data table and the package files.
package com.tencent.wecarnavi.enginestub;

import android.os.Bundle;

import com.tencent.wecarnavi.navisdk.jni.offlinedata.JNIOfflineDataIF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

@Implements(JNIOfflineDataIF.class)
public class ShadowJNIOfflineDataIF {

    private static Bundle toBundle(DataTable.Row row) {
        int id = row.downloadId;
        int state = PackageStore.state(row);
        long downloaded = state == 0 ? 0 : Math.min(PackageStore.dat(id).length(), row.size);
        long updated = state == 8 ? Math.min(PackageStore.upd(id).length(), row.size) : 0;
        Bundle bundle = new Bundle();
        bundle.putInt("download_id", id);
        bundle.putString("district_id", row.code);
        bundle.putString("district_name", row.name);
        bundle.putString("district_pinyin", row.pinyin);
        bundle.putInt("size", row.size);
        bundle.putInt("update_size", row.size);
        bundle.putInt("has_download_size", (int) downloaded);
        bundle.putInt("download_progress", (int) (downloaded * 1000 / row.size));
        bundle.putInt("has_update_size", (int) updated);
        bundle.putInt("update_progress", (int) (updated * 1000 / row.size));
        bundle.putInt("download_state", state);
        return bundle;
    }

    @Implementation
    protected int getDataTable(Bundle out, int parent) {
        ArrayList<Bundle> items = new ArrayList<Bundle>();
        for (DataTable.Row row : DataTable.children(parent)) {
            items.add(toBundle(row));
        }
        out.putParcelableArrayList("donwload_item_array", items);
        return 0;
    }

    private static boolean hasUpdateBelow(DataTable.Row row) {
        if (PackageStore.hasUpdate(row)) {
            return true;
        }
        for (DataTable.Row child : DataTable.children(row.downloadId)) {
            if (PackageStore.hasUpdate(child)) {
                return true;
            }
        }
        return false;
    }

    @Implementation
    protected int checkNewVer(Bundle out) {
        DataTable.reload();
        ArrayList<Integer> ids = new ArrayList<Integer>();
        for (DataTable.Row row : DataTable.children(-1)) {
            if (hasUpdateBelow(row)) {
                ids.add(row.downloadId);
            }
        }
        int[] array = new int[ids.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = ids.get(i);
        }
        out.putIntArray("province_array", array);
        return 0;
    }

    @Implementation
    protected int getUpdateDataTable(Bundle out, int parent) {
        ArrayList<Bundle> items = new ArrayList<Bundle>();
        for (DataTable.Row row : DataTable.children(parent)) {
            if (PackageStore.hasUpdate(row)) {
                items.add(toBundle(row));
            }
        }
        out.putParcelableArrayList("donwload_item_array", items);
        return 0;
    }

    @Implementation
    protected int requestDownload(int downloadId) {
        return DataTable.find(downloadId) != null ? 0 : 1;
    }

    @Implementation
    protected int resumeDownload(int downloadId) {
        DataTable.Row row = DataTable.find(downloadId);
        return row != null ? PackageStore.start(row) : 1;
    }

    @Implementation
    protected int pauseDownload(int downloadId) {
        PackageStore.stop(downloadId);
        return 0;
    }

    /**
     * Deletes the download; an installed item with a pending update loses only the update.
     */
    @Implementation
    protected int removeDownload(int downloadId) {
        PackageStore.stop(downloadId);
        if (PackageStore.upd(downloadId).exists()) {
            PackageStore.upd(downloadId).delete();
        } else {
            PackageStore.dat(downloadId).delete();
            PackageStore.ver(downloadId).delete();
        }
        return 0;
    }

    @Implementation
    protected boolean checkDataSet(int downloadId) {
        DataTable.Row row = DataTable.find(downloadId);
        return row != null && PackageStore.isWhole(row);
    }

    @Implementation
    protected int exportData(int downloadId, Bundle out) {
        ArrayList<Bundle> items = new ArrayList<Bundle>();
        Bundle item = new Bundle();
        item.putString("export_item_filename", downloadId + ".dat");
        item.putString("export_item_srcpath", PackageStore.dat(downloadId).getAbsolutePath());
        item.putString("export_item_destpath", "wecarnavi/data/" + downloadId + ".dat");
        items.add(item);
        out.putParcelableArrayList("export_item_array", items);
        return 0;
    }
}
