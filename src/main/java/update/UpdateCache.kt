package update

import com.talletia.zmall.api.entity.UpdateApkBean

/**
 * 最近一次查询到的在线更新信息：主页/设置页写入，升级弹窗读取
 */
object UpdateCache {
    @JvmField
    var bean: UpdateApkBean? = null

    @JvmStatic
    fun get(): UpdateApkBean? = bean
}
