/*
 * Lists String keys for offline-data entries: district identity and names, update flags and sizes,
 * download size, progress and state, and export items with their paths and file name. Any lookup
 * by these keys goes by the string value, so editing a value changes which entry is found, while
 * renaming a constant does not.
 */
package com.tencent.wecarnavi.navisdk.jni.offlinedata;

import com.tencent.wecarnavi.navisdk.jni.BaseJNIKey;

public class JNIOfflineDataKey implements BaseJNIKey {

	public static final String DISTRICT_ID = "district_id";
	
	public static final String DOWMLOAD_ID = "download_id";

	public static final String DOWNLOAD_ITEM_ARRAY = "donwload_item_array";
			
	public static final String HAS_UPDATE = "has_update";
	
	public static final String HAS_UPDATE_SIZE = "has_update_size";
	
	public static final String PROVINCE_ARRAY = "province_array";
	
	
	
	public static final String DISTRICT_NAME = "district_name";
	
	public static final String DISTRICT_PINYIN = "district_pinyin";
	

	/**
	 * The size keys come in plain and unzip forms, each with an update counterpart, so full data
	 * and updates are sized separately.
	 */
	public static final String SIZE = "size";
	
	public static final String UNZIP_SIZE = "unzip_size";
	
	public static final String UNZIP_UPDATE_SIZE = "unzip_update_size";

	public static final String UPDATE_SIZE = "update_size";

	public static final String UPDATE_PROGRESS = "update_progress";

	public static final String HAS_DOWNLOAD_SIZE = "has_download_size";
	
	public static final String DOWNLOAD_PROGRESS = "download_progress";
		
	public static final String DOWNLOAD_STATE = "download_state";

	
	/**
	 * An export item array plus three per-item fields: destination path, source path and file
	 * name.
	 */
	public static final String EXPORT_ITEM_ARRAY = "export_item_array";

	public static final String EXPORT_ITEM_DESTPATH = "export_item_destpath";
	
	public static final String EXPORT_ITEM_SRCPATH = "export_item_srcpath";
	
	public static final String EXPORT_ITEM_FILENAME = "export_item_filename";

	
	
}
