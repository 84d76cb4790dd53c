/*
 * Wraps a list of POI bundles as SearchPoi objects, one per bundle, in list order.
 */
package com.tencent.wecarnavi.navisdk.api.poisearch;

import android.os.Bundle;

import com.tencent.wecarnavi.navisdk.api.common.model.SdkResult;
import com.tencent.wecarnavi.navisdk.api.poisearch.struct.SearchPoi;

import java.util.ArrayList;

public class SearchPoiResult extends SdkResult
{
    public ArrayList<SearchPoi> mSearchPoiList;
    
    
    
    public SearchPoiResult(ArrayList<Bundle> searchPoiBundleList)
    {
        // For a null or empty list, mSearchPoiList stays null and RESULT_CODE keeps whatever value
        // SdkResult gave it.
        if (searchPoiBundleList != null && searchPoiBundleList.size() > 0)
        {
            final int size = searchPoiBundleList.size();
            mSearchPoiList = new ArrayList<SearchPoi>(size);
            for (int i = 0; i < size; i++)
            {
                mSearchPoiList.add(new SearchPoi(searchPoiBundleList.get(i)));
            }

            RESULT_CODE = -2147483647;
        }
    }
}
