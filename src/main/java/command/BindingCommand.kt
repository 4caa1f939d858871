package command

/** An action the binding layer runs on a view event: [execute] passes the event's value to the consumer. */
class BindingCommand<T>(private val consumer: (T) -> Unit) {
    constructor(action: BindingAction) : this({ _: T -> action.call() })

    @Suppress("UNCHECKED_CAST")
    fun execute() = consumer(Unit as T)

    fun execute(parameter: T) = consumer(parameter)
}
