package command

fun interface BindingAction {
    fun call()
}
