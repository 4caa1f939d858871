package config

// App-wide state and addresses. AppConfig and AppConfig2 hold one set of values: the splash writes
// AppConfig.*, the tabs read AppConfig2.* and the other names below.
object AppConfig {
    @JvmField var networkConnected = false
    @JvmField var newUser = false
    @JvmField var webBaseUrl = Constants.ROOT_URL
    val enabled get() = networkConnected
    val autoRefresh get() = networkConnected
}

object AppConfig2 {
    /** The shop server; runs on this machine set it with -Dzmall.baseUrl=http://127.0.0.1:PORT/index.php/ */
    @JvmField var BASE_URL: String = System.getProperty("zmall.baseUrl", "https://www.mall.example/index.php/")
    const val ROOT_URL = Constants.ROOT_URL
    @JvmField var defaultShareUrl = Constants.ROOT_URL
    var networkConnected
        get() = AppConfig.networkConnected
        set(value) { AppConfig.networkConnected = value }
    val isNetworkEnabled get() = AppConfig.networkConnected
    val isNewUserEnabled get() = AppConfig.newUser
    val newUserCenterEnabled get() = AppConfig.newUser
}

object Constants {
    const val ROOT_URL = "https://www.mall.example/m"
}
