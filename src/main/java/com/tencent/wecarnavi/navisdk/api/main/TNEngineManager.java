/*
 * Fronts the native navigation engine through one lazily created manager that owns a JNIEngineIF.
 * init starts the engine, and loadSubSystem, unLoadSubSystem and reLoadSubSystem send an
 * EngineSubSystem to the matching register or unregister wrapper. The wrappers read a JNI return
 * code of 0 as success. The native library is loaded once, when the class is first initialized.
 * destroy unregisters every sub-service, shuts the engine down and clears the singleton, so the
 * next getInstance builds a fresh manager.
 */
package com.tencent.wecarnavi.navisdk.api.main;

import android.os.Bundle;

import com.tencent.wecarnavi.navisdk.jni.engine.JNIEngineIF;

/**
 * 引擎面向上层的接口管理类
 *
 * <p>
 * Platform: SDK
 */
public class TNEngineManager {

    /**
     * Volatile, so that the double-checked locking in getInstance hands other threads a fully
     * constructed manager.
     */
    private static volatile TNEngineManager sInstance = null;

    private JNIEngineIF mJNIEngineIF = null;

    /**
     * This gates init: the engine is called only while it is false, and it turns true only when
     * initEngine returns 0. destroy sets it back to false.
     */
    private boolean hasInit = true;

    private volatile Boolean mPoiSearchInit = false;    // The flag initialized of POI retrieve sub engine.
    private volatile Boolean mRoutePlanInit = false;        // The flag initialized of Route planning sub engine.
    private volatile Boolean mRoutGuideInit  = false;        // The flag initialized of Route guidance sub engine.
    private volatile Boolean mTRAFFICMAPInit  = false;    // The flag initialized of real-time traffic condition engine.
    private volatile Boolean mLIGHTNAVIInit  = false;        // The flag initialized of light navigation engine.
    private volatile Boolean mGEOInit  = false;            // The flag initialized of longitude and latitude transform engine.
    private volatile Boolean mCuiseInit  = false;        // The flag initialized of cruise engine.
    /**
     * The UCenter register and unregister methods read and write this under the instance lock, so
     * repeated calls skip the engine.
     */
    private volatile Boolean mUCenterInit  = false;        //用户中心子引擎
    private volatile Boolean mDownloadInit  = false;        //下载子引擎


    static {
        // A failed load is only printed, so class initialization still completes.
        try {
            // 加载动态库
            System.loadLibrary("wecarnavi");
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    private TNEngineManager() {
        // Each manager creates its own JNIEngineIF, and that includes the new manager made after
        // destroy.
        mJNIEngineIF = new JNIEngineIF();
    }

    /**
     * 获取引擎管理类单例
     *
     *  <p> Platform: SDK
     */
    public static TNEngineManager getInstance() {
        // The first check, taken without the lock, skips locking once the instance exists. The
        // second check, inside the lock, stops two threads that both saw null from creating two
        // managers.
        if (sInstance == null) {
            synchronized (TNEngineManager.class) {
                if (sInstance == null) {
                    sInstance = new TNEngineManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * 引擎初始化
     *
     * <p>
     *
     * @return
     * 引擎返回码，已初始化时返回CODE_INIT_ENGINE_FAIL
     *
     *  <p> Platform: SDK
     */
    public synchronized int init(SdkInitParam sdkInitParam) {
        // Starts at the failure code, which is what the caller gets whenever hasInit is already
        // true and the engine isn't called.
        int code = SdkInitResult.CODE_INIT_ENGINE_FAIL;
        if (!hasInit) {
            Bundle param = build(sdkInitParam);
            code = mJNIEngineIF.initEngine(param);

            // A non-zero code leaves hasInit false, so a later init tries the engine again.
            hasInit = code==0;
        }
        return code;
    }

    public synchronized boolean hasInit() {
        return hasInit;
    }

    /**
     * 引擎资源释放
     *
     *  <p> Platform: SDK
     */
    void destroy() {
        // Calls JNI directly rather than through the private wrappers, so no return code is
        // checked and mUCenterInit keeps its current value.
        if (sInstance != null) {
            mJNIEngineIF.unRegisterSearchSubService();
            mJNIEngineIF.unRegisterRoutePlanSubService();
            mJNIEngineIF.unRegisterRouteGuideSubService();
            mJNIEngineIF.unRegisterMapSubService();
            mJNIEngineIF.unRegisterTrafficMapSubService();
            mJNIEngineIF.unRegisterLightNaviSubService();
            mJNIEngineIF.unRegisterGeoSubService();
            mJNIEngineIF.unRegisterCruiseSubService();
            mJNIEngineIF.unRegisterUCenterSubService();
            mJNIEngineIF.unRegisterDownloadSubService();

            // All ten sub-services are unregistered before unInitEngine runs. Clearing sInstance
            // afterwards makes the next getInstance create a new manager.
            hasInit = false;
            mJNIEngineIF.unInitEngine();
            sInstance = null;
        }
    }

    /**
     * 构造引擎参数
     *
     *  <p> Platform: SDK
     */
    private Bundle build(SdkInitParam initParam) {
        Bundle baseParam = new Bundle();

        return baseParam;
    }

    /**
     * 加载子服务
     *
     *  <p> Platform: SDK
     */
    public boolean loadSubSystem(EngineSubSystem service, Bundle extra) {
        // A null service, or one with no case, returns false without touching the engine.
        // Otherwise the result is the matching wrapper's, so true means the engine returned 0, or
        // for UCenter that it was already registered.
        boolean success=false;
        if (service != null) {
            switch (service) {
            case PoiSearch:
                success=registerSearchSubService(extra);
                break;
            case RoutePlan:
                success=registerRoutePlanSubService(extra);
                break;
            case RoutGuide:
                success=registerRouteGuideSubService(extra);
                break;
            case Map:
                success=registerMapSubService(extra);
                break;
            case TRAFFICMAP:
                success=registerTrafficMapSubService(extra);
                break;
            case LIGHTNAVI:
                success=registerLightNaviSubService(extra);
                break;
            case GEO:
                success=registerGeoSubService(extra);
                break;
            case Cuise:
                success=registerCruiseSubService(extra);
                break;
            case UCenter:
                success=registerUCenterSubService(extra);
                break;               
            case Download:
                success=registerDownloadSubService(extra);
                break; 

            default:
                break;
            }
        }
        return success;
    }

    /**
     * 结束子服务
     *
     *  <p> Platform: SDK
     */
    public boolean unLoadSubSystem(EngineSubSystem service) {
        // Mirrors loadSubSystem: null gives false. UCenter also returns true when it was not
        // registered, because its wrapper then skips the engine.
        boolean success =false;
        if (service != null) {
            switch (service) {
            case PoiSearch:
                success=unRegisterSearchSubService();
                break;
            case RoutePlan:
                success=unRegisterRoutePlanSubService();
                break;
            case RoutGuide:
                success=unRegisterRouteGuideSubService();
                break;
            case Map:
                success=unRegisterMapSubService();
                break;
            case TRAFFICMAP:
                success=unRegisterTrafficMapSubService();
                break;
            case LIGHTNAVI:
                success=unRegisterLightNaviSubService();
                break;
            case GEO:
                success=unRegisterGeoSubService();
                break;
            case Cuise:
                success=unRegisterCruiseSubService();
                break;
            case UCenter:
                success=unRegisterUCenterSubService();
                break;
            case Download:
                success=unRegisterDownloadSubService();
                break;    
            default:
                break;
            }
        }
        return success;
    }

    /**
     * 重新加载子服务：先结束再注册
     *
     *  <p> Platform: SDK
     */
    public boolean reLoadSubSystem(EngineSubSystem service, Bundle extra) {
        // The unregister result is thrown away, so success reflects only the new registration. For
        // UCenter, unregistering first clears mUCenterInit, so the register call reaches the
        // engine again instead of returning true early.
        boolean success=false;
        if (service != null) {
            switch (service) {
            case PoiSearch:
                unRegisterSearchSubService();
                success=registerSearchSubService(extra);
                break;
            case RoutePlan:
                unRegisterRoutePlanSubService();
                success=registerRoutePlanSubService(extra);
                break;
            case RoutGuide:
                unRegisterRouteGuideSubService();
                success=registerRouteGuideSubService(extra);
                break;
            case Map:
                unRegisterMapSubService();
                success=registerMapSubService(extra);
                break;
            case TRAFFICMAP:
                unRegisterTrafficMapSubService();
                success=registerTrafficMapSubService(extra);
                break;
            case LIGHTNAVI:
                unRegisterLightNaviSubService();
                success=registerLightNaviSubService(extra);
                break;
            case GEO:
                unRegisterGeoSubService();
                success=registerGeoSubService(extra);
                break;
            case Cuise:
                unRegisterCruiseSubService();
                success=registerCruiseSubService(extra);
                break;
            case UCenter:
                unRegisterUCenterSubService();
                success=registerUCenterSubService(extra);
                break;
            case Download:
                unRegisterDownloadSubService();
                success=registerDownloadSubService(extra);
                break;    
            default:
                break;
            }
        }
        return success;
    }

    /**
     * 结束检索子服务
     *
     *  <p> Platform: SDK
     */
    private boolean unRegisterSearchSubService() {
        // Each plain wrapper turns the engine's return code into a boolean: 0 is true and anything
        // else is false.
        return mJNIEngineIF.unRegisterSearchSubService()==0;
    }


    /**
     * 注册检索子服务
     *
     *  <p> Platform: SDK
     */
    private boolean registerSearchSubService(Bundle param) {
        return mJNIEngineIF.registerSearchSubService(param)==0;
    }

    /**
     * 结束路线规划子服务
     *
     *  <p> Platform: SDK
     */
    private boolean unRegisterRoutePlanSubService() {
        return mJNIEngineIF.unRegisterRoutePlanSubService()==0;
    }


    /**
     * 注册路线规划子服务
     *
     *  <p> Platform: SDK
     */
    private boolean registerRoutePlanSubService(Bundle param) {
        return mJNIEngineIF.registerRoutePlanSubService(param)==0;
    }

    /**
     * 结束地图子服务
     *
     *  <p> Platform: SDK
     */
    private synchronized boolean unRegisterMapSubService() {
        // Synchronized on the same monitor as init, hasInit and the UCenter methods, so it can't
        // run at the same time as any of them.
        return mJNIEngineIF.unRegisterMapSubService()==0;
    }


    /**
     * 注册地图子服务
     *
     *  <p> Platform: SDK
     */
    private boolean registerMapSubService(Bundle param) {
        return mJNIEngineIF.registerMapSubService(param)==0;
    }

    /**
     * 结束路线引导子服务
     *
     *  <p> Platform: SDK
     */
    private boolean unRegisterRouteGuideSubService() {
        return mJNIEngineIF.unRegisterRouteGuideSubService()==0;
    }


    /**
     * 注册路线引导子服务
     *
     *  <p> Platform: SDK
     */
    private boolean registerRouteGuideSubService(Bundle param) {
        return mJNIEngineIF.registerRouteGuideSubService(param)==0;
    }

    /**
     * 结束实况子服务
     *
     *  <p> Platform: SDK
     */
    private boolean unRegisterTrafficMapSubService() {
        return mJNIEngineIF.unRegisterTrafficMapSubService()==0;
    }


    /**
     * This and the light-navi, geo, cruise and download register wrappers have no guard flag, so
     * every load calls the engine.
     */
    private boolean registerTrafficMapSubService(Bundle param) {
        return mJNIEngineIF.registerTrafficMapSubService(param)==0;
    }

    /**
     * 结束轻导航子服务
     *
     *  <p> Platform: SDK
     */
    private boolean unRegisterLightNaviSubService() {
        return mJNIEngineIF.unRegisterLightNaviSubService()==0;
    }


    private boolean registerLightNaviSubService(Bundle param) {
        return mJNIEngineIF.registerLightNaviSubService(param)==0;
    }

    /**
     * 结束经纬度子服务
     *
     *  <p> Platform: SDK
     */
    private boolean unRegisterGeoSubService() {
        return mJNIEngineIF.unRegisterGeoSubService()==0;
    }


    private boolean registerGeoSubService(Bundle param) {
        return mJNIEngineIF.registerGeoSubService(param)==0;
    }

    /**
     * 结束巡航子服务
     *
     *  <p> Platform: SDK
     */
    private boolean unRegisterCruiseSubService() {
        return mJNIEngineIF.unRegisterCruiseSubService()==0;
    }


    private boolean registerCruiseSubService(Bundle param) {
        return mJNIEngineIF.registerCruiseSubService(param)==0;
    }


    /**
     * 用户中心子引擎反初始化，不创建新的线程
     *
     *  <p> Platform: SDK
     */
    private boolean unRegisterUCenterSubService(){
        // Starts true, so unregistering a service that was never registered reports success
        // without an engine call.
        boolean success = true;
        synchronized(this) {  // To avoid being called at same time by several threads.
            if (mUCenterInit) {  // Only if already initialized.
                // The flag is cleared before the engine call, so it stays cleared even if
                // unregistering fails, and the next register calls the engine again.
                mUCenterInit = false;

                if (mJNIEngineIF.unRegisterUCenterSubService() != 0) {
                    success = false;
                }
            }
        }
        return success;
    }

    /**
     * 用户中心子引擎初始化，不创建新的线程
     *
     *  <p> Platform: SDK
     */
    private boolean registerUCenterSubService(Bundle param){
        // A service that is already registered reports true without another engine call, so
        // repeated loads do nothing.
        boolean success = true;
        synchronized(this) {  // To avoid being called at same time by several threads.
            if (!mUCenterInit) {  // If not initialized yet.
                // The flag is set before the engine call and cleared again if it fails, so a later
                // call tries the engine again.
                mUCenterInit = true;

                if (mJNIEngineIF.registerUCenterSubService(param) != 0) {
                    success = false;
                    mUCenterInit = false;
                }
            }
        }
        return success;
    }


    private boolean unRegisterDownloadSubService() {
        return mJNIEngineIF.unRegisterDownloadSubService()==0;
    }


    private boolean registerDownloadSubService(Bundle param) {
        return mJNIEngineIF.registerDownloadSubService(param)==0;
    }
}
