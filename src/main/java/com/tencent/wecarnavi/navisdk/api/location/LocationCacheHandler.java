/*
 * Processes location messages for LocationCache. Each MSG_TYPE_LOCATION message carries a
 * TNLocation, which is persisted through the cache's editor when its coordinates changed. A
 * district lookup follows on the first fix, after a far move, or while the cached district lacks
 * an ID or city name. A found district is parsed and retried with a second query if it lacks a
 * city. When it differs it is persisted and announced through notifyDistrictChanged. Lookups are
 * skipped until TNEngineManager reports it has initialised.
 */
package com.tencent.wecarnavi.navisdk.api.location;

import android.os.Message;
import android.text.TextUtils;

import com.tencent.wecarnavi.navisdk.api.main.TNEngineManager;
import com.tencent.wecarnavi.navisdk.api.poisearch.TNPoiSearchManager;
import com.tencent.wecarnavi.navisdk.api.poisearch.struct.District;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;
import com.tencent.wecarnavi.navisdk.utils.task.LogicHandler;

/**
 * 位置缓存的消息处理器
 */

class LocationCacheHandler extends LogicHandler {

    /**
     * The only message code handled; other codes fall through and are ignored. For this code,
     * msg.obj must be a TNLocation.
     */
    static final int MSG_TYPE_LOCATION = 1;

    final LocationCache cache;

    LocationCacheHandler(LocationCache cache) {
        super();
        this.cache = cache;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_TYPE_LOCATION:
                // Runs before mEditor and the cached fields are touched below.
                cache.ensureInit();

                TNLocation location = (TNLocation) msg.obj;
                // Captured before the save below replaces cache.mLocation, so the distance check
                // compares the new fix with the previous one rather than with itself.
                TNLocation oldloc = cache.mLocation;
                // 和上次位置不同才保存
                if (cache.mLocation == null || location.longitude != cache.mLocation.longitude || location.latitude != cache.mLocation.latitude) {
                    cache.mEditor.putFloat("latitude", (float) location.latitude);
                    cache.mEditor.putFloat("longitude", (float) location.longitude);
                    cache.mEditor.putFloat("speed", location.speed);
                    cache.mEditor.putFloat("direction", location.direction);
                    cache.mEditor.putFloat("accuracy", location.accuracy);
                    cache.mEditor.putFloat("altitude", (float) location.altitude);
                    cache.mEditor.putInt("type", location.type);
                    cache.mEditor.putLong("time", location.time);
                    cache.mEditor.putInt("satellitesNum", location.satellitesNum);
                    cache.mLocation = location.clone();
                    cache.mEditor.commit();
                }
                // 第一次更新位置，或者移动超过一定的距离，才需要获取地区信息
                if (oldloc == null || LocationCache.isFarNeedToRefresh(oldloc, location) || cache.mDistrict == null
                        || (cache.mDistrict.districtID <= 0 || TextUtils.isEmpty(cache.mDistrict.cityName))) {
                    // The location is already saved at this point. Because oldloc will be non-null
                    // next time, a later message retries the lookup only if the district is still
                    // missing or invalid, or the device moves far.
                    if (!TNEngineManager.getInstance().hasInit()) {
                        // 如果没有初始化,继续等待
                        break;
                    }
                    District district = TNPoiSearchManager.getPoiSearchApi().getDistrictByPos(location.toGeoPoint());
                    if (district != null) {
                        District parsedDistrict = cache.parseDistrict(district);
                        // Retry with the extra argument 3 when the first result lacks a city ID or
                        // city name; a null retry keeps the first parse.
                        if (parsedDistrict.cityID <= 0 || TextUtils.isEmpty(parsedDistrict.cityName)) {
                            District district2 = TNPoiSearchManager.getPoiSearchApi().getDistrictByPos(location.toGeoPoint(), 3);
                            if (district2 != null) {
                                parsedDistrict = cache.parseDistrict(district2);
                            }
                        }

                        // Still no city: the raw result is fetched again only to log it, and
                        // processing continues with the incomplete district.
                        if ((parsedDistrict.cityID <= 0 || TextUtils.isEmpty(parsedDistrict.cityName))) {
                            District district2 = TNPoiSearchManager.getPoiSearchApi().getDistrictByPos(location.toGeoPoint());
                            if (district2 != null) {
                                TNLogUtil.logApp("LocationCache", "parse district fail: src = " + district2.toString());
                            }
                            TNLogUtil.logApp("LocationCache", "parse district fail: cur = " + parsedDistrict.toString());
                        }

                        // Persists and notifies only when the district ID changes or the stored
                        // city name is empty. A result with the same ID and a stored city name
                        // leaves cache and listeners untouched.
                        if (cache.mDistrict == null || cache.mDistrict.districtID != parsedDistrict.districtID || TextUtils.isEmpty(cache.mDistrict.cityName)) {
                            TNLogUtil.d("LocationCache", "update district");
                            cache.mDistrict = parsedDistrict;
                            cache.mEditor.putInt("TYPE", cache.mDistrict.type);
                            cache.mEditor.putInt("CITY_ID", cache.mDistrict.cityID);
                            cache.mEditor.putInt("ID", cache.mDistrict.districtID);
                            cache.mEditor.putInt("PROVINCE_ID", cache.mDistrict.provinceID);
                            cache.mEditor.putString("NAME", cache.mDistrict.name);
                            cache.mEditor.putString("DISTRICT_NAME", cache.mDistrict.districtName);
                            cache.mEditor.putString("CITY_NAME", cache.mDistrict.cityName);
                            cache.mEditor.putString("PROVINCE_NAME", cache.mDistrict.provinceName);
                            cache.mEditor.putFloat("CENTER_LAT", (float) cache.mDistrict.centerPoint.getLatitude());
                            cache.mEditor.putFloat("CENTER_LON", (float) cache.mDistrict.centerPoint.getLongitude());
                            cache.mEditor.commit();
                            cache.notifyDistrictChanged(parsedDistrict);
                        }
                    }
                    else {
                        TNLogUtil.logApp("LocationCache", "getDistrictByPos fail: lat=" + location.latitude + ",lng=" + location.longitude);
                    }
                }
                break;
        }

    }

}
