package tv.jalnevan.app;

/**
 * @describe: http异常类型
 */
public enum ExceptionType{
	/**
	 * The kind of failure of an HTTP request, used to choose the message shown.
	 */
	SocketTimeoutException,// 连接超时
	IOException,// 网络IO异常（链接过程服务器端异常，收发过程异常等）
	Exception// 其他异常
}
