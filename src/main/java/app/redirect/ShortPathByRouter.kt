package app.redirect

/*
  data class ShortPathByRouter  路由
*/
data class ShortPathByRouter(val url: String, val path: String)
