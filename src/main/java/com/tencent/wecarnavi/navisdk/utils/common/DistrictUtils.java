/*
 * Maps district names to ids using the bundled asset district.dat, a JSON array of objects with
 * "id" and "name" fields. The file is read into a shared static map on the first getId or getName
 * call. getId looks a name up directly, while getName scans every entry for a matching id. They
 * return -1 or null when nothing matches or the file could not be read.
 */
package com.tencent.wecarnavi.navisdk.utils.common;

import com.tencent.wecarnavi.NaviApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DistrictUtils {

	private static Map<String, Integer> data;

	private static void init() {
		BufferedReader bf = null;
		try {
			bf = new BufferedReader(new InputStreamReader(NaviApplication.getAppContext().getAssets()
					.open("district.dat"), "UTF-8"));
			StringBuffer sb = new StringBuffer();
			String tmp;
			while ((tmp = bf.readLine()) != null) {
				sb.append(tmp);
			}
			JSONArray array = new JSONArray(sb.toString());
			// If reading fails before this point, data stays null and the next lookup calls init
			// again; a failure inside the loop keeps a partly filled map.
			if (data == null) {
				data = new HashMap<String, Integer>(array.length());
			}
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				int id = obj.getInt("id");
				String name = obj.getString("name");
				// A name that appears twice keeps the id of its last entry.
				data.put(name, id);
			}
		} catch (Exception e) {
			TNLogUtil.e("DistrictUtils", "read district fail", e);
		} finally {
			if (bf != null) {
				try {
					bf.close();
				} catch (IOException e) {
					TNLogUtil.e("DistrictUtils", "", e);
				}
			}
		}

	}

	public static int getId(String name) {
		if (data == null) {
			init();
		}
		if (data != null) {
			Integer i = data.get(name);
			return i == null ? -1 : i;
		}
		return -1;
	}

	public static String getName(int id) {
		if (data == null) {
			init();
		}
		if (data != null) {
			Iterator<Map.Entry<String, Integer>> iterator = data.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, Integer> entry = iterator.next();
				// getValue() is unboxed to int for this comparison; if two names share an id,
				// whichever entry the HashMap reaches first is returned.
				if (entry.getValue() == id) {
					return entry.getKey();
				}
			}
		}
		return null;
	}

}
