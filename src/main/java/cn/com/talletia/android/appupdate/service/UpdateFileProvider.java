package cn.com.talletia.android.appupdate.service;

import androidx.core.content.FileProvider;

/**
 * @description 注册文件访问授权
 */

public class UpdateFileProvider extends FileProvider {
}
