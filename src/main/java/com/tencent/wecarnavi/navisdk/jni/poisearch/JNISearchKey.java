/*
 * Collects the keys and int codes for POI search Bundles: result fields, per-POI fields, search
 * conditions, search-type flags, sort codes, district info, circle and rectangle regions, and
 * suggestion queries and results. Many string values repeat across groups, so constants from
 * different groups can address the same Bundle entry.
 */
package com.tencent.wecarnavi.navisdk.jni.poisearch;

import com.tencent.wecarnavi.navisdk.jni.BaseJNIKey;

public interface JNISearchKey extends BaseJNIKey {
    /**
     * POI_DISTRICT_ID, POI_INFO_DISTRICTID, SEARCH_CONDITION_DISTRICTID, DISTRICT_INFO_DISTRICT_ID
     * and SUG_POI_INFO_DISTRICTID all equal "districtID"; putting two of them into one Bundle
     * keeps only the last value.
     */
    String POI_DISTRICT_ID = "districtID";

    String POI_SEARCH_RESULT_CODE = "resultCode";

    String POI_SEARCH_RESULT_TYPE = "resultType";

    String POI_CITY_ARRAYLIST = "poiCityArraylist";

    String POI_CITY_NAME = "cityName";

    String POI_CITY_POI_COUNT = "cityPoiCount";

    String POI_INFO_ARRAYLIST = "poiArraylist";


    String POI_INFO_DISTRICTID = "districtID";

    String POI_INFO_POITYPE = "poiType";

    String POI_INFO_POINAME = "poiName";

    String POI_INFO_POI_ALIAS_NAME = "poiAliasName";

    String POI_INFO_TELEPHONE = "telephone";

    String POI_INFO_SUB_POI_COUNT = "subPoiCount";

    String POI_INFO_ADDRESS = "address";

    String POI_INFO_SUB_POI_LIST = "subPoiList";

    /**
     * A POI carries two points: this display coordinate and the separate navi coordinate below,
     * each with its own x and y key.
     */
    String POI_INFO_COORDINATE_X = "coordinate_x";

    String POI_INFO_COORDINATE_Y = "coordinate_y";
    
    String POI_INFO_NAVI_COORDINATE_X = "navi_coordinate_x";

    String POI_INFO_NAVI_COORDINATE_Y = "navi_coordinate_y";
    
    String POI_INFO_POIID = "poiID";
    
    String POI_INFO_DISTANCETOCENTER = "distanceToCenter";
    
    String POI_INFO_LAST_PAGE = "isLastPage";
    
    String SUG_POI_INFO_DISTRICTNAME="districtName";
    
    String POI_RESULT_FOLD_INDEX = "foldIndex";

    String POI_RESULT_FOLD_COUNT = "foldCount";

    String POI_RESULT_DIRECT_JUMP = "bDirectJump";

    /**
     * "type" is shared with DISTRICT_INFO_TYPE and SUG_POI_INFO_TYPE, and "name" below is shared
     * with DISTRICT_INFO_NAME and SEARCH_SUG_CONDITION_NAME.
     */
    String SEARCH_CONDITION_TYPE = "type";

    String SEARCH_CONDITION_NAME = "name";

    String SEARCH_CONDITION_CITY_CNT = "cityCnt";

    String SEARCH_CONDITION_POI_CNT = "poiCnt";

    String SEARCH_CONDITION_SUB_POI_CNT = "subPoiCnt";

    String SEARCH_CONDITION_PAGEINDEX = "pageIndex";

    String SEARCH_CONDITION_SORT_TYPE = "sort_type";
    
    String SEARCH_CONDITION_RADIUS = "radius";

    String SEARCH_CONDITION_IS_ASCEND = "is_ascend";

    String SEARCH_CONDITION_POITYPENAME = "poiTypeName";

    String SEARCH_CONDITION_POITYPEID = "poiTypeId";

    String SEARCH_CONDITION_DISTRICTNAME = "districtName";
    
    String SEARCH_CONDITION_DISTRICTID = "districtID";

    String SEARCH_CONDITION_IS_THIS_DISTRICT_ONLY = "isThisDistrictOnly";

    /**
     * The four search-type values are distinct bits, 1, 2, 4 and 8, so a combined value such as
     * SEARCH_BY_NAME | SEARCH_BY_POS = 0x05 still lets each flag be tested on its own.
     */
    int SEARCH_BY_NAME = 0x01;

    int SEARCH_BY_RECT = 0x02;

    int SEARCH_BY_POS = 0x04;

    int SEARCH_BY_POI_TYPE = 0x08;


    String SEARCH_CENTER_POS_X = "center_pos_x";

    String SEARCH_CENTER_POS_Y = "center_pos_y";

    /**
     * Sort codes are plain ints, not bits: 1 | 2 gives 3, the same as SORT_TYPE_BY_LEVEL, so they
     * cannot be combined like the search flags.
     */
    int SORT_TYPE_BY_DISTANCE = 1;

    int SORT_TYPE_BY_COMMENT = 2;

    int SORT_TYPE_BY_LEVEL = 3;


    String DISTRICT_INFO_NAME = "name";

    String DISTRICT_INFO_PROVINCE_NAME = "province_name";

    String DISTRICT_INFO_CITY_NAME = "city_name";

    String DISTRICT_INFO_DISTRICT_NAME = "district_name";

    String DISTRICT_INFO_PROVINCE_ID = "provinceID";

    String DISTRICT_INFO_CITY_ID = "cityID";

    String DISTRICT_INFO_DISTRICT_ID = "districtID";

    String DISTRICT_INFO_CENTERPOINT_X = "centerPoint_x";

    String DISTRICT_INFO_CENTERPOINT_Y = "centerPoint_y";

    String DISTRICT_INFO_TYPE = "type";


    /**
     * The circle-region keys are different strings from SEARCH_CENTER_POS_X/Y and
     * SEARCH_CONDITION_RADIUS, so the two groups never overwrite each other.
     */
    String SEARCH_CIRCLE_REGION_CENTERPOINT_X = "circle_region_x";

    String SEARCH_CIRCLE_REGION_CENTERPOINT_Y = "circle_region_y";

    String SEARCH_CIRCLE_REGION_RADIUS = "circle_region_radius";


    /**
     * A rectangle is given by its left-up and right-down corners, each as an x key and a y key.
     */
    String SEARCH_RECT_LEFTUP_X = "leftUp_x";

    String SEARCH_RECT_LEFTUP_Y = "leftUp_y";

    String SEARCH_RECT_RIGHTDOWN_X = "rightDown_x";

    String SEARCH_RECT_RIGHTDOWN_Y = "rightDown_y";

    String SEARCH_POS_X = "pos_x";

    String SEARCH_POS_Y = "pos_y";

    /**
     * The suggestion query keys reuse the text of the plain condition keys, "name",
     * "districtName", "poiCnt" and "pageIndex".
     */
    String SEARCH_SUG_CONDITION_NAME = "name";

    String SEARCH_SUG_CONDITION_DISTRICTNAME = "districtName";

    String SEARCH_SUG_CONDITION_POI_CNT = "poiCnt";

    String SEARCH_SUG_CONDITION_PAGEINDEX = "pageIndex";

    String SUG_POI_INFO_POIID = "poiID";

    String SUG_POI_INFO_POINAME = "poiName";

    String SUG_POI_INFO_POISHOWNAME = "poiShowName";

    String SUG_POI_INFO_TYPE = "type";

    String SUG_POI_INFO_DISTRICTID = "districtID";


    String SUG_POI_INFO_COORDINATE_X = "coordinate_x";

    String SUG_POI_INFO_COORDINATE_Y = "coordinate_y";
}
