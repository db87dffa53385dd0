/*
 * Wraps a device-side binder service that exposes Wi-Fi country-code and Wi-Fi hal ini controls.
 * It reaches the service either through android.os.ServiceManager by reflection (no-argument
 * constructor, API level R and up) or through bindService with a Context. Both paths store the
 * root IBinder, turn it into IProfileManagerPlus and pull from it the two sub-binders held in
 * deviceManagerEx and networkManagerEx. Each public call first runs checkServiceAlive, then
 * forwards to the matching handle and prints any RemoteException. With the Context constructor,
 * bindService must be called first, and the handles stay null until onServiceConnected runs.
 */
package android.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.obrovik.usdkplus.IDeviceManagerEx;
import com.obrovik.usdkplus.INetworkManagerEx;
import com.obrovik.usdkplus.IProfileManagerPlus;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:网络管理扩展类
 *
 */
public class NetworkManagerEx {
	/**
	 * Handle for the country-code calls; while it is null those methods do nothing or return their
	 * default value.
	 */
	private IDeviceManagerEx deviceManagerEx;
	/**
	 * Handle for the ini and Wi-Fi restart calls, under the same null rule as deviceManagerEx.
	 */
	private INetworkManagerEx networkManagerEx;
    /**
     * Root binder; checkServiceAlive tests it for null and isBinderAlive to decide whether to
     * reconnect.
     */
    private IBinder mIBinder;
    private IProfileManagerPlus profileManagerPlus;
    /**
     * Set only by the Context constructor; checkServiceAlive uses it to choose rebinding over the
     * ServiceManager lookup.
     */
    private Context mContext;
    /**
     * Kept so checkServiceAlive can rebind with the same listener.
     */
    private InitListener mListener;
    /**
     * Last connection given to bindService; it is unbound before each new bind so repeated calls
     * don't stack connections.
     */
    private ServiceConnection mConnection;
    
    /**
     * NetworkManagerEx构造函数,适用android 11及以上版本手机
     */
	public NetworkManagerEx(){
		// Below API level R the exception is thrown and caught at once, so only a stack trace is
		// printed and every handle stays null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			getService();
		} else {
			try {
				throw new Exception("Android 9.0 and below can only be initialized using the NetworkManagerEx(Context context) method");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
    /**
     * NetworkManagerEx构造函数,需配合bindService使用,适用9.0及以下版本手机
     * @param context 应用上下文
     */
	public NetworkManagerEx(Context context){
		// No connection is made here; every handle stays null until bindService connects.
		mContext=context;
	}

    /**
     * 连接服务
     * @param listener 服务连接结果监听
     */
    public void bindService(final InitListener listener) {
        this.mListener = listener;
         // The action together with setPackage targets the service of a single package.
         Intent intent = new Intent("com.obrovik.usdkplus.profileserviceplus");
        intent.setPackage("com.obrovik.usdk.profile");
        if (mConnection != null) mContext.unbindService(mConnection);
        mContext.bindService(intent, mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mIBinder = service;
                try {
                    // A null binder is only logged; the handles keep their old values and the
                    // listener is not told.
                    if (mIBinder == null) {
                        LogUtil.e("DeviceManager USDKProfileServicePlus is null");
                        return;
                    }
                    profileManagerPlus = IProfileManagerPlus.Stub.asInterface(mIBinder);
                    if (profileManagerPlus == null) {
                        LogUtil.e("DeviceManager IProfileManagerPlus is null");
                        return;
                    }
                    // Unlike getService, the sub-binders are not checked for null here, and
                    // SUCCESS is reported only after both handles are assigned; an exception on
                    // the way skips the callback.
                    deviceManagerEx=IDeviceManagerEx.Stub.asInterface(profileManagerPlus.getDeviceManagerExIBinder());
                    networkManagerEx=INetworkManagerEx.Stub.asInterface(profileManagerPlus.getNetworkManagerExIBinder());
                    mListener.onState(InitListener.STATUS.SUCCESS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }
	
	
    /**
     * 通过ServiceManager获取服务
     */
	private void getService(){
		Class<?> serviceManager;
	    try {
	        serviceManager = Class.forName("android.os.ServiceManager");
	        Method getService = serviceManager.getMethod("getService", new Class[]{String.class});
	        // getService is static, so the target passed to invoke is not used; the service is
	        // looked up by the name USDKPlus.
	        mIBinder=(IBinder)getService.invoke(serviceManager, new Object[]{"USDKPlus"});
	        // Each early return leaves the later handles at their previous values.
	        if(mIBinder==null)return;
	        profileManagerPlus=IProfileManagerPlus.Stub.asInterface(mIBinder);
	        if(profileManagerPlus==null)return;
	        IBinder deviceManagerExBinder=profileManagerPlus.getDeviceManagerExIBinder();
            if (deviceManagerExBinder != null) {
            	deviceManagerEx = IDeviceManagerEx.Stub.asInterface(deviceManagerExBinder);
            }
            IBinder networkManagerExBinder=profileManagerPlus.getNetworkManagerExIBinder();
            if (networkManagerExBinder != null) {
            	networkManagerEx = INetworkManagerEx.Stub.asInterface(networkManagerExBinder);
            }
	    }
	    catch (Exception e) {
	        e.printStackTrace();
	    }
	}

    /**
     * 检测服务是否正常
     */
	private void checkServiceAlive(){
		// Reconnects only when the root binder is missing or dead. The ServiceManager path
		// finishes before this returns, but rebinding is asynchronous, so the call that triggered
		// it still uses the old handles.
		if(mIBinder==null||!mIBinder.isBinderAlive()){
			if(mContext==null){
				getService();
			}else{
				if(mListener!=null){
					bindService(mListener);
				}else{
					try {
						throw new Exception("The 'bindService' method must be called first");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

    /**
     * 设置国家码
     * @param region  国家码(如中国为CN)
     */
	public void setWifiCountryCode(String region) {
		this.checkServiceAlive();
		if(deviceManagerEx!=null){
			try {
				deviceManagerEx.setWifiCountryCode(region);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * 获取国家码
     * @return 国家码
     */
	public String getWifiCountryCode() {
		// An empty string is returned when there is no handle or the remote call fails.
		String ret = "";
		this.checkServiceAlive();
		if(deviceManagerEx!=null){
			try {
				ret = deviceManagerEx.getWifiCountryCode();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

		return ret;
	}

    /**
     * 设置Wifi hal ini相关属性
     * @param key   :key值
     * @param value :属性值
     */
	public void putIni(String key, String value) {
		this.checkServiceAlive();
		if(networkManagerEx!=null){
			try {
				networkManagerEx.putIni(key, value);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	
    
    /**
     * 批量设置Wifi hal ini相关属性
     * @param map 属性集合
     */
	public void putAllIni(Map<String,String> map) {
		this.checkServiceAlive();
		if(networkManagerEx!=null){
			try {
				networkManagerEx.putAllIni(map);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}


    /**
     * 获取指定的Wifi hal ini相关属性
     * @param key ：key值
     * @return 属性值,失败时为null
     */
	public String getIni(String key) {
		// null on no handle or failure, unlike the empty string of getWifiCountryCode.
		String value = null;
		this.checkServiceAlive();
		if(networkManagerEx!=null){
			try {
				value = networkManagerEx.getIni(key);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		
		return value;
	}

	
	
    /**
     * 获取所有的Wifi hal ini相关属性
     * @return 属性集合
     */
	public Map<String, String> getAllIni() {
		this.checkServiceAlive();
		if(networkManagerEx!=null){
			try {
				return networkManagerEx.getAllIni();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		
		// A new empty map is returned when there is no handle or the remote call fails.
		return new HashMap<String, String>();
	}


    /**
     * 重启Wifi
     */
    public void reopenWifi(){
		this.checkServiceAlive();
		if(networkManagerEx!=null){
			try {
				networkManagerEx.reopenWifi();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
    }
	
	
    /**
     * 恢复默认的Wifi hal ini相关属性
     */
	public void resetIni() {
		this.checkServiceAlive();
		if(networkManagerEx!=null){
			try {
				networkManagerEx.resetIni();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}


}
