package cn.com.talletia.android.securityauth.model.http;

/**
 * 其他返回数据结构的实体类
 */
public class Other {
}
