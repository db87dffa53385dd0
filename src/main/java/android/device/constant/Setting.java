package android.device.constant;

/**
 *  用于设置类型
 */
public class Setting {
	
	/** 关闭屏幕超时时间 */					
	public static final String SCREEN_OFF_TIMEOUT = "screen_off_timeout"; 						
																				

	/** 自动调节屏幕亮度模式 */
	public static final String SCREEN_BRIGHTNESS_MODE = "screen_brightness_mode"; 	
	
	/** 屏幕亮度 */
	public static final String SCREEN_BRIGHTNESS = "screen_brightness";  							
																					

	/** 铃声音量 */					
	public static final String VOLUME_RING = "volume_ring";   			         	

	/**  媒体播放器的音量*/					
	public static final String VOLUME_MEDIA = "volume_media";                     

	/**闹钟铃声 */					
	public static final String ALARM_ALERT = "alarm_alert";						 

	/** 闹钟音量 */
	public static final String VOLUME_ALARM = "volume_alarm";

	/** 通话音量*/					
	public static final String VOLUME_CALL = "volume_call";                   
	
	/** 铃声 */				
	public static final String RINGTONE = "ringtone";     					   		
																				

	/** 访问位置信息的方式 */					
	public static final String LOCATION_MODE = "location_mode";  

	/** 运营商配置信息 */					
	public static final String APN_CONFIG = "apn_config";  							

	/** WiFi配置信息*/				
	public static final String WIFI_CONFIG = "wifi_config";  						

	/** 蓝牙开关*/					
	public static final String BLUETOOTH_ON = "bluetooth_on";  
	
	/** 以太网 */					
	public static final String ETHERNET = "ethernet";
	
	/** wifi开关*/               
	public static final String WIFI_ON = "wifi_on";								
																		

	/** 飞行模式开关 */				
	public static final String AIRPLANE_MODE_ON = "airplane_mode_on";

	/** 移动网络开关 */			
	public static final String MOBILE_DATA = "mobile_data";  						

	/** 总是允许WiFi扫描*/				
	public static final String WIFI_SCAN_ALWAYS_ENABLED = "wifi_scan_always_enabled";
	

	/** USB调试*/					
	public static final String ADB_ENABLED = "adb_enabled";	

	
	/** 默认语言*/				
	public static final String LANGUAGE = "language";

    /**  常用输入法*/ 					
    public static final String DEFAULT_INPUT = "default_input"; //String

		
	/** 时区*/					
	public static final String TIME_ZONE = "time_zone";
	
	/** 自动时区*/				
	public static final String AUTO_TIME_ZONE = "auto_time_zone";
	
	/** 自动时间*/					
	public static final String AUTO_TIME = "auto_time";  
	
	/** 12小时/24小时制*/				
	public static final String TIME_12_24 = "time_12_24";

	/** NTP Server*/					
	public static final String NTP_SERVER = "ntp_server";  
																				
	/** 显示电池百分比*/				
	public static final String BATTERY_PERCENT = "status_bar_show_battery_percent";     

	/** 字体大小*/					
	public static final String FONT_SCALE = "font_scale";  

	/** 徽章*/							
	public static final String NOTIFICATION_BADGING = "notification_badging";  

	/** 灯光脉冲*/				
	public static final String NOTIFICATION_LIGHT_PULSE = "notification_light_pulse";  

	/** 通知声音*/				
	public static final String NOTIFICATION_SOUND = "notification_sound";  
	
	/** 锁屏通知*/			
	public static final String LOCK_SCREEN_SHOW_NOTIFICATIONS = "lock_screen_show_notifications";  

	/** 勿扰模式*/				
	public static final String ZEN_MODE = "zen_mode";  										
																				
	/** 音效*/			
	public static final String SOUND_EFFECTS_ENABLED = "sound_effects_enabled";	
	
	/** 旋转屏幕*/			
	public static final String ACCELEROMETER_ROTATION = "accelerometer_rotation";

	/** 震动*/		
	public static final String VIBRATE_WHEN_RINGING = "vibrate_when_ringing";
	
	/** 戴手套模式*/		
	public static final String GLOVE_MODE = "Glove_mode";

}
