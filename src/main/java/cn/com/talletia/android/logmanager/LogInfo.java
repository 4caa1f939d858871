package cn.com.talletia.android.logmanager;

/**
 * Description :日志模块
 */
public class LogInfo{
	private String logStr;//错误码
	private String logDesc;//错误描述
	private String url;//请求的url
	private String requestStr;//请求参数
	private String responseStr;//返回内容
	private String userID;
	private String email;
	private String userPhoneNumber;
	/**
	 * No constructor or Builder method sets deviceCode; only setDeviceCode does.
	 */
	private String deviceCode;

	public LogInfo(){
	}

	public LogInfo(String logStr, String logDesc, String url, String requestStr, String responseStr, String userID, String email, String userPhoneNumber){
		this.logStr = logStr;
		this.logDesc = logDesc;
		this.url = url;
		this.requestStr = requestStr;
		this.responseStr = responseStr;
		this.userID = userID;
		this.email = email;
		this.userPhoneNumber = userPhoneNumber;
	}

	/**
	 * This constructor leaves the user fields null, while the Builder defaults them to "".
	 */
	public LogInfo(String logStr, String logDesc, String url, String requestStr, String responseStr){
		this.logStr = logStr;
		this.logDesc = logDesc;
		this.url = url;
		this.requestStr = requestStr;
		this.responseStr = responseStr;
	}

	public String getLogStr(){
		return logStr;
	}

	public void setLogStr(String logStr){
		this.logStr = logStr;
	}

	public String getLogDesc(){
		return logDesc;
	}

	public void setLogDesc(String logDesc){
		this.logDesc = logDesc;
	}

	public String getUrl(){
		return url;
	}

	public void setUrl(String url){
		this.url = url;
	}

	public String getRequestStr(){
		return requestStr;
	}

	public void setRequestStr(String requestStr){
		this.requestStr = requestStr;
	}

	public String getResponseStr(){
		return responseStr;
	}

	public void setResponseStr(String responseStr){
		this.responseStr = responseStr;
	}

	public String getUserID(){
		return userID;
	}

	public void setUserID(String userID){
		this.userID = userID;
	}

	public String getUserPhoneNumber(){
		return userPhoneNumber;
	}

	public void setUserPhoneNumber(String userPhoneNumber){
		this.userPhoneNumber = userPhoneNumber;
	}

	public String getEmail(){
		return email;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getDeviceCode(){
		return deviceCode;
	}

	public void setDeviceCode(String deviceCode){
		this.deviceCode = deviceCode;
	}

	/**
	 * 辅助函数 建造者模式 实例化 错误日志
	 */
	public static final class Builder{
		/**
		 * Defaults are "" so build() yields no null fields unless a caller passes null.
		 * responseStr has no setter here, so it is always empty from build().
		 */
		private String userPhoneNumber = "";
		private String email = "";
		private String userID = "";
		private String responseStr = "";
		private String requestStr = "";
		private String logDesc = "";
		private String url = "";
		private String logStr = "";

		public Builder(){
		}

		/**
		 * 实例化错误日志对象.
		 * 
		 * @return 错误日志对象
		 */
		public LogInfo build(){
			// deviceCode is not carried into the built object.
			return new LogInfo(logStr, logDesc, url, requestStr, responseStr, userID, email, userPhoneNumber);
		}

		/**
		 * 错误信息Code.
		 * 
		 * @param val the value
		 * @return the builder
		 */
		public Builder logStr(String val){
			logStr = val;
			return this;
		}

		/**
		 * 错误信息描述
		 * 
		 * @param val the value
		 * @return the builder
		 */
		public Builder logDesc(String val){
			logDesc = val;
			return this;
		}

		/**
		 * 请求的url
		 * 
		 * @param val the value
		 * @return the builder
		 */
		public Builder url(String val){
			url = val;
			return this;
		}

		/**
		 * 请求信息
		 * 
		 * @param val the request info
		 * @return the builder
		 */
		public Builder requestStr(String val){
			requestStr = val;
			return this;
		}

		/**
		 * 邮箱.
		 * 
		 * @param val the email
		 * @return the builder
		 */
		public Builder email(String val){
			email = val;
			return this;
		}

		/**
		 * 用户ID 用户失败时 无意义
		 * 
		 * @param val the user id
		 * @return the builder
		 */
		public Builder userID(String val){
			userID = val;
			return this;
		}

		/**
		 * UserPhoneNumber 用户失败时 无意义
		 * 
		 * @param val the value
		 * @return the builder
		 */
		public Builder userPhoneNumber(String val){
			userPhoneNumber = val;
			return this;
		}

		/**
		 * 根据异常实例化日志.
		 * 
		 * @param ex the exception
		 * @return the log info
		 */
		public LogInfo exception(Exception ex){
			// This ignores values already set on this Builder and starts a fresh one. logStr and
			// logDesc both come from the message, and getLocalizedMessage returns getMessage
			// unless overridden.
			if(ex != null){
				return new Builder().logStr(ex.getMessage()).logDesc(ex.getLocalizedMessage()).build();
			} else{
				// A null exception gives a LogInfo with every field null, unlike build(), which
				// uses "".
				return new LogInfo();
			}
		}
	}
}
