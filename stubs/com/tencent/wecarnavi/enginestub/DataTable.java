// Stand-in for the navigation engine's native library ("wecarnavi"): its data table, read from the
// copy of the app's datacfg.dat in the SD temp folder.
package com.tencent.wecarnavi.enginestub;

import com.tencent.wecarnavi.navisdk.utils.common.SDCardUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * One line an item: download id, parent download id (-1 at the top), district code (empty for a
 * province's base item), name, pinyin, size in bytes, version[, centre longitude, latitude].
 */
final class DataTable {

    static final class Row {
        int downloadId;
        int parentId;
        String code;
        String name;
        String pinyin;
        int size;
        int version;
        boolean hasCentre;
        double lng;
        double lat;
    }

    private static List<Row> sRows;

    static synchronized List<Row> rows() {
        if (sRows == null) {
            reload();
        }
        return sRows;
    }

    static synchronized void reload() {
        List<Row> rows = new ArrayList<Row>();
        File file = new File(SDCardUtils.getSDcardTempPath() + "/datacfg.dat");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split(",", -1);
                Row row = new Row();
                row.downloadId = Integer.parseInt(f[0].trim());
                row.parentId = Integer.parseInt(f[1].trim());
                row.code = f[2].trim();
                row.name = f[3].trim();
                row.pinyin = f[4].trim();
                row.size = Integer.parseInt(f[5].trim());
                row.version = Integer.parseInt(f[6].trim());
                if (f.length > 8) {
                    row.hasCentre = true;
                    row.lng = Double.parseDouble(f[7].trim());
                    row.lat = Double.parseDouble(f[8].trim());
                }
                rows.add(row);
            }
        } catch (IOException e) {
            // no table: no items
        }
        sRows = rows;
    }

    static Row find(int downloadId) {
        for (Row row : rows()) {
            if (row.downloadId == downloadId) {
                return row;
            }
        }
        return null;
    }

    static List<Row> children(int parentId) {
        List<Row> children = new ArrayList<Row>();
        for (Row row : rows()) {
            if (row.parentId == parentId) {
                children.add(row);
            }
        }
        return children;
    }
}
