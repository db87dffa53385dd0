package android.device.constant;

/**
 * APP操作权限
 *
 */
public interface AppOpsPermission {

	
    /**
     * 弹窗权限
     */
	public static int OP_SYSTEM_ALERT_WINDOW=24;
	
	
    /**
     * 应用安装权限
     */
	public static int OP_REQUEST_INSTALL_PACKAGES=66;
	
    /**
     * 所有文件访问权限
     */
	public static int OP_MANAGE_EXTERNAL_STORAGE=92;
	
	
}
