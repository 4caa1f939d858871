package errors

fun processThrowable(t: Throwable?) = ErrorHandler.processThrowable(t)
