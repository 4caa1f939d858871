/*
 * Empty public class in the update value-object package, with no members.
 */
package cn.com.talletia.android.appupdate.vo;

public class Other {}
