package app.redirect

/** A web page whose one query parameter opens a native route: url prefix, route path, extra key and its type ("Int" | "String"). */
data class ParamRoute(val url: String, val path: String, val paramKey: String, val paramType: String)
