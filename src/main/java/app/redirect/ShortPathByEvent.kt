package app.redirect

/*
  data class ShortPathByEvent 事件路由
*/
data class ShortPathByEvent(val url: String, val objects: Any)
