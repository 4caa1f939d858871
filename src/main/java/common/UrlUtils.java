package common;

import android.net.Uri;
import android.text.TextUtils;

import config.AppConfig2;

/**
 * 服务端返回的图片、链接可能是站内相对路径，这里补全为绝对地址（与接口同一站点）
 */
public class UrlUtils {

    public static String toAbsoluteUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        Uri base = Uri.parse(AppConfig2.BASE_URL);
        return base.getScheme() + "://" + base.getEncodedAuthority() + (url.startsWith("/") ? url : "/" + url);
    }
}
