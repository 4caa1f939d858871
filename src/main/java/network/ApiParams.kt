package network

/**
 * topapi 表单请求的公共参数：form POST 的 URL 只有 "topapi"，format 与 v 随参数一起提交
 */
object ApiParams {
    @JvmStatic
    fun create(): MutableMap<String, String> = hashMapOf("format" to "json", "v" to "v1")

    @JvmStatic
    fun newParams(): MutableMap<String, String> = create()

    @JvmStatic
    fun commonParams(): MutableMap<String, String> = create()

    @JvmStatic
    fun getParams(): MutableMap<String, String> = create()
}
