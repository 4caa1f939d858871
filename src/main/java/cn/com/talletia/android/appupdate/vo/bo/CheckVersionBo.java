package cn.com.talletia.android.appupdate.vo.bo;

import java.io.Serializable;

/**
 * Serializable value object; field names keep their snake_case form and each has a plain getter
 * and setter with no checks.
 */
public class CheckVersionBo implements Serializable {
   
   /**
    * Keep this value fixed: changing it makes instances serialized under the old value fail to
    * deserialize with InvalidClassException.
    */
   private static final long serialVersionUID = 4200512248944774231L;
   
   /** 软件包Id */    
   private String id;
   
   /** 应用程序名 */    
   private String app_name;
   
   /** 应用程序名(英文) */    
   private String app_name_en;
   
   /** 软件包图标链接 */    
   private String app_icon;
   
   /** 协议地址 */    
   private String app_schema;
   
   /** 协议地址下载链接 */    
   private String app_schema_url;
   
   /** 软件包id */    
   private String app_id;
   
   /** 平台类型 */    
   private Integer platform;
   
   /** Application所属类型ID */    
   private Integer app_type;
   
   /** 软件包描述 */    
   private String summary;
   
   /** 软件包描述(英文) */    
   private String summary_en;
   
   /** 版本号 */    
   private long version_code;
   
   /** 版本名 */    
   private String version_name;
   
   /** 软件包名 */    
   private String package_name;
   
   /** 软件下载链接 */    
   private String url;
   
   /** 软件包md5 */    
   private String md5;
   
   /** 软件包大小 */    
   private Integer size;
   
   /** 发布时间 */    
   private Long publish_time;
   
   /** 是否系统升级提示 1：强制升级 */    
   private Integer force_upgrade;
   
   /** 是否增量升级，0：全量升级，1：增量升级 */    
   private Integer is_patch;

   /**
    * @return the id
    */
   public String getId() {
      return id;
   }

   /**
    * @param id
    *           the id to set
    */
   public void setId(String id) {
      this.id = id;
   }

   /**
    * @return the app_name
    */
   public String getApp_name() {
      return app_name;
   }

   /**
    * @param app_name
    *           the app_name to set
    */
   public void setApp_name(String app_name) {
      this.app_name = app_name;
   }

   /**
    * @return the app_name_en
    */
   public String getApp_name_en() {
      return app_name_en;
   }

   /**
    * @param app_name_en
    *           the app_name_en to set
    */
   public void setApp_name_en(String app_name_en) {
      this.app_name_en = app_name_en;
   }

   /**
    * @return the app_icon
    */
   public String getApp_icon() {
      return app_icon;
   }

   /**
    * @param app_icon
    *           the app_icon to set
    */
   public void setApp_icon(String app_icon) {
      this.app_icon = app_icon;
   }

   /**
    * @return the app_schema
    */
   public String getApp_schema() {
      return app_schema;
   }

   /**
    * @param app_schema
    *           the app_schema to set
    */
   public void setApp_schema(String app_schema) {
      this.app_schema = app_schema;
   }

   /**
    * @return the app_schema_url
    */
   public String getApp_schema_url() {
      return app_schema_url;
   }

   /**
    * @param app_schema_url
    *           the app_schema_url to set
    */
   public void setApp_schema_url(String app_schema_url) {
      this.app_schema_url = app_schema_url;
   }

   /**
    * @return the app_id
    */
   public String getApp_id() {
      return app_id;
   }

   /**
    * @param app_id
    *           the app_id to set
    */
   public void setApp_id(String app_id) {
      this.app_id = app_id;
   }

   /**
    * @return the platform
    */
   public Integer getPlatform() {
      return platform;
   }

   /**
    * @param platform
    *           the platform to set
    */
   public void setPlatform(Integer platform) {
      this.platform = platform;
   }

   /**
    * @return the app_type
    */
   public Integer getApp_type() {
      return app_type;
   }

   /**
    * @param app_type
    *           the app_type to set
    */
   public void setApp_type(Integer app_type) {
      this.app_type = app_type;
   }

   /**
    * @return the summary
    */
   public String getSummary() {
      return summary;
   }

   /**
    * @param summary
    *           the summary to set
    */
   public void setSummary(String summary) {
      this.summary = summary;
   }

   /**
    * @return the summary_en
    */
   public String getSummary_en() {
      return summary_en;
   }

   /**
    * @param summary_en
    *           the summary_en to set
    */
   public void setSummary_en(String summary_en) {
      this.summary_en = summary_en;
   }

   /**
    * @return the version_code
    */
   public long getVersion_code() {
      // version_code is a primitive long, so it reads 0 when never set, while the boxed fields
      // below read null.
      return version_code;
   }

   /**
    * @param version_code
    *           the version_code to set
    */
   public void setVersion_code(long version_code) {
      this.version_code = version_code;
   }

   /**
    * @return the version_name
    */
   public String getVersion_name() {
      return version_name;
   }

   /**
    * @param version_name
    *           the version_name to set
    */
   public void setVersion_name(String version_name) {
      this.version_name = version_name;
   }

   /**
    * @return the package_name
    */
   public String getPackage_name() {
      return package_name;
   }

   /**
    * @param package_name
    *           the package_name to set
    */
   public void setPackage_name(String package_name) {
      this.package_name = package_name;
   }

   /**
    * @return the url
    */
   public String getUrl() {
      return url;
   }

   /**
    * @param url
    *           the url to set
    */
   public void setUrl(String url) {
      this.url = url;
   }

   /**
    * @return the md5
    */
   public String getMd5() {
      // Stored as given; nothing here checks its length or format.
      return md5;
   }

   /**
    * @param md5
    *           the md5 to set
    */
   public void setMd5(String md5) {
      this.md5 = md5;
   }

   /**
    * @return the size
    */
   public Integer getSize() {
      // Boxed Integer: may be null, so unboxing it into an int throws NullPointerException; the
      // largest value it can hold is 2147483647.
      return size;
   }

   /**
    * @param size
    *           the size to set
    */
   public void setSize(Integer size) {
      this.size = size;
   }

   /**
    * @return the publish_time
    */
   public Long getPublish_time() {
      // Boxed Long, null when never set; check before unboxing.
      return publish_time;
   }

   /**
    * @param publish_time
    *           the publish_time to set
    */
   public void setPublish_time(Long publish_time) {
      this.publish_time = publish_time;
   }

   /**
    * @return the force_upgrade
    */
   public Integer getForce_upgrade() {
      // Boxed and possibly null; compare with 1 using equals or a null check, because unboxing
      // null throws NullPointerException.
      return force_upgrade;
   }

   /**
    * @param force_upgrade
    *           the force_upgrade to set
    */
   public void setForce_upgrade(Integer force_upgrade) {
      this.force_upgrade = force_upgrade;
   }

   /**
    * @return the is_patch
    */
   public Integer getIs_patch() {
      // Boxed and possibly null; only 0 and 1 are described above, and nothing here rejects other
      // values.
      return is_patch;
   }

   /**
    * @param is_patch
    *           the is_patch to set
    */
   public void setIs_patch(Integer is_patch) {
      this.is_patch = is_patch;
   }
}
