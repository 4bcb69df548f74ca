/*
 * Declares switches and network-state queries for a debug service: whether it is enabled, a manual
 * toggle, and mobile, wireless and overall connectivity checks.
 */
package unnamed;

public interface DebugServiceConfig extends BaseService {

	/**
	 * 是否启用调试服务
	 */
	public boolean isDebugService();

	/**
	 * 手动设置本服务是否有效
	 */
	public void setDebugServiceEnable(boolean isDebugService);

	/**
	 * 是否连接移动数据网络
	 */
	boolean isMobileConnected();

	/**
	 * 是否连接无线网络
	 */
	boolean isWifiConnected();

	/**
	 * 是否连接网络
	 */
	boolean isNetworkConnected();

	int currentNetworkState();
}
