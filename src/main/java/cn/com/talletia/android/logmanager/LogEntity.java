package cn.com.talletia.android.logmanager;

import android.os.Build;

/**
 * The fields are package-private, so classes in this package can read them without the getters.
 */
public class LogEntity{

	public LogEntity() {}
	
	String App_Version;

	String Brand;

	String Description;

	String Device;

	String System_Version;

	String User_Mail;

	String UserID;



	/**
	 * @return the system_Version
	 */
	public String getSystem_Version(){
		return System_Version;
	}



	/**
	 * @return the brand
	 */
	public String getBrand(){
		return Brand;
	}



	/**
	 * @return the device
	 */
	public String getDevice(){
		return Device;
	}



	/**
	 * @return the app_Version
	 */
	public String getApp_Version(){
		return App_Version;
	}



	/**
	 * @return the userID
	 */
	public String getUserID(){
		return UserID;
	}



	/**
	 * @return the user_Mail
	 */
	public String getUser_Mail(){
		return User_Mail;
	}



	/**
	 * @return the description
	 */
	public String getDescription(){
		return Description;
	}



	/**
	 * @param system_Version the system_Version to set
	 */
	public void setSystem_Version(String system_Version){
		System_Version = system_Version;
	}



	/**
	 * @param brand the brand to set
	 */
	public void setBrand(String brand){
		Brand = brand;
	}



	/**
	 * @param device the device to set
	 */
	public void setDevice(String device){
		Device = device;
	}



	/**
	 * @param app_Version the app_Version to set
	 */
	public void setApp_Version(String app_Version){
		App_Version = app_Version;
	}



	/**
	 * @param userID the userID to set
	 */
	public void setUserID(String userID){
		UserID = userID;
	}



	/**
	 * @param user_Mail the user_Mail to set
	 */
	public void setUser_Mail(String user_Mail){
		User_Mail = user_Mail;
	}



	/**
	 * @param description the description to set
	 */
	public void setDescription(String description){
		Description = description;
	}
	/**
	 * Fills brand, OS release, model and a fixed description. App_Version, UserID and User_Mail
	 * stay null until set.
	 */
	public static LogEntity getNormalLogEntity(){
		LogEntity logEntity = new LogEntity();
		logEntity.setBrand("Android");
		logEntity.setSystem_Version(Build.VERSION.RELEASE);
		logEntity.setDevice(Build.MODEL);
		logEntity.setDescription("System Log. Auto Upload.");		
		return logEntity;
	}

}
